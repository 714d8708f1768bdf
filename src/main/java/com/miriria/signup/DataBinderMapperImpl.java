/*
 * Creates the typed binding for the root view of one of seven layouts: the sign-up, sign-in,
 * forgot-password and email screens, plus a header and a toolbar. It lists the same ten dependency
 * mappers as the rewards mapper. The static layoutIdMap converts a layout resource id to an index
 * from 1 to 7, and the switch in getDataBinder picks the binding class for that index. The view's
 * tag must equal that layout's expected tag string before the binding is built. Unknown ids
 * produce null.
 */
package com.miriria.signup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import signupresources.SignupLayouts;

import signupdatabinding.ObvaToSignupFragmentEmailValidationBindingImpl;
import signupdatabinding.ObvaToSignupFragmentEmailVerifyBindingImpl;
import signupdatabinding.ObvaToSignupFragmentForgotPasswordBindingImpl;
import signupdatabinding.ObvaToSignupFragmentSignInBindingImpl;
import signupdatabinding.ObvaToSignupFragmentSignupBindingImpl;
import signupdatabinding.ObvaToSignupHeaderBindingImpl;
import signupdatabinding.ObvaToSignupToolbarLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to this module's internal binding indices.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    static {
        // Zero is what SparseIntArray.get returns for an absent key, so indices begin at 1. An
        // index put here with no matching case in getDataBinder would make a known layout return
        // null silently.
        layoutIdMap.put(SignupLayouts.plus_saw_signup_fragment_email_validation, 1);
        layoutIdMap.put(SignupLayouts.plus_saw_signup_fragment_email_verify, 2);
        layoutIdMap.put(SignupLayouts.plus_saw_signup_fragment_forgot_password, 3);
        layoutIdMap.put(SignupLayouts.plus_saw_signup_fragment_sign_in, 4);
        layoutIdMap.put(SignupLayouts.plus_saw_signup_fragment_signup, 5);
        layoutIdMap.put(SignupLayouts.plus_saw_signup_header, 6);
        layoutIdMap.put(SignupLayouts.plus_saw_signup_toolbar_layout, 7);
    }

    /**
     * Each call allocates a new list and new mapper instances. Nothing is cached, so a caller that
     * needs one stable set should keep the result.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.app.usecase.DataBinderMapperImpl());
        result.add(new com.miriria.base.presentation.DataBinderMapperImpl());
        result.add(new com.miriria.config.DataBinderMapperImpl());
        result.add(new com.miriria.core.DataBinderMapperImpl());
        result.add(new com.miriria.data.DataBinderMapperImpl());
        result.add(new com.miriria.data.network.DataBinderMapperImpl());
        result.add(new com.miriria.data.persistence.DataBinderMapperImpl());
        result.add(new com.miriria.domain.DataBinderMapperImpl());
        result.add(new com.miriria.presentation.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: the id SignupLayouts.plus_saw_signup_fragment_sign_in maps to 4, and a root tagged
     * "layout/plus_saw_signup_fragment_sign_in_0" gives ObvaToSignupFragmentSignInBindingImpl. A
     * root tagged for any other layout throws IllegalArgumentException, naming the expected layout
     * and the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Ids from other modules map to 0 and skip straight to the null return without touching
        // the view.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with an untagged root fails with RuntimeException instead of
            // returning null, unlike an unknown id.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // All seven indices have a case, and each case either returns or throws.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/plus_saw_signup_fragment_email_validation_0".equals(tag)) {
                        return new ObvaToSignupFragmentEmailValidationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_signup_fragment_email_validation is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/plus_saw_signup_fragment_email_verify_0".equals(tag)) {
                        return new ObvaToSignupFragmentEmailVerifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_signup_fragment_email_verify is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/plus_saw_signup_fragment_forgot_password_0".equals(tag)) {
                        return new ObvaToSignupFragmentForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_signup_fragment_forgot_password is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/plus_saw_signup_fragment_sign_in_0".equals(tag)) {
                        return new ObvaToSignupFragmentSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_signup_fragment_sign_in is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/plus_saw_signup_fragment_signup_0".equals(tag)) {
                        return new ObvaToSignupFragmentSignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_signup_fragment_signup is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/plus_saw_signup_header_0".equals(tag)) {
                        return new ObvaToSignupHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_signup_header is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/plus_saw_signup_toolbar_layout_0".equals(tag)) {
                        return new ObvaToSignupToolbarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plus_saw_signup_toolbar_layout is invalid. Received: " + tag);
                }
            }
        }
        // Only ids missing from layoutIdMap reach this return.
        return null;
    }

    /**
     * Inspects only views[0]. Whenever it does not throw, it returns null for every signup layout,
     * so no binding is ever built from multiple roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard keeps views[0] from throwing ArrayIndexOutOfBoundsException on an empty array
        // and from a NullPointerException on a null one.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
