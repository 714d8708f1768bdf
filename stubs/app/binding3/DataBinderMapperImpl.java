// Stand-in for data-binding compiler output (not generated in this build): the mapper of the
// sign-up screens' layouts (package app.binding3), which androidx.databinding.DataBinderMapperImpl
// loads by package. A layout id it does not list returns null; a listed layout whose root has
// another tag throws, as the generated mappers do.
package app.binding3;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvora.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.plus_saw_signup_fragment_email_validation) {
            checkTag(view, "layout/plus_saw_signup_fragment_email_validation_0");
            return new ScrollProgressBinding(component, view);
        } else if (layoutId == R.layout.plus_saw_signup_fragment_sign_in) {
            checkTag(view, "layout/plus_saw_signup_fragment_sign_in_0");
            return new LoginFullBinding(component, view);
        } else if (layoutId == R.layout.plus_saw_signup_fragment_forgot_password) {
            checkTag(view, "layout/plus_saw_signup_fragment_forgot_password_0");
            return new SignupExtendedBinding(component, view);
        } else if (layoutId == R.layout.plus_saw_signup_fragment_email_verify) {
            checkTag(view, "layout/plus_saw_signup_fragment_email_verify_0");
            return new SignupWithToolbarBinding(component, view);
        } else if (layoutId == R.layout.plus_saw_signup_fragment_signup) {
            checkTag(view, "layout/plus_saw_signup_fragment_signup_0");
            return new SignUpBindingImpl(component, view);
        } else if (layoutId == R.layout.plus_saw_signup_header) {
            checkTag(view, "layout/plus_saw_signup_header_0");
            return new RadioOptionsBindingImpl(component, view);
        } else if (layoutId == R.layout.plus_saw_signup_toolbar_layout) {
            checkTag(view, "layout/plus_saw_signup_toolbar_layout_0");
            return new TitleImageBindingImpl(component, view);
        }
        return null;
    }

    private static void checkTag(View view, String expected) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/plus_saw_signup_fragment_sign_in_0".equals(tag)) {
            return R.layout.plus_saw_signup_fragment_sign_in;
        } else if ("layout/plus_saw_signup_fragment_email_validation_0".equals(tag)) {
            return R.layout.plus_saw_signup_fragment_email_validation;
        } else if ("layout/plus_saw_signup_fragment_forgot_password_0".equals(tag)) {
            return R.layout.plus_saw_signup_fragment_forgot_password;
        } else if ("layout/plus_saw_signup_fragment_email_verify_0".equals(tag)) {
            return R.layout.plus_saw_signup_fragment_email_verify;
        } else if ("layout/plus_saw_signup_header_0".equals(tag)) {
            return R.layout.plus_saw_signup_header;
        } else if ("layout/plus_saw_signup_toolbar_layout_0".equals(tag)) {
            return R.layout.plus_saw_signup_toolbar_layout;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id in this stub, whereas a generated mapper returns the name of
        // the variable that the given BR id stands for.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }
}
