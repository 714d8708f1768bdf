package viewmodel2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Fragment counterpart of the activity version, taking the same arguments and delegating to
 * bz.a_2.a with the fragment as receiver.
 */
public fun <T : ViewModel> Fragment.getViewModel(
    qualifier: mz.a_2?,
    state: (() -> Bundle)?,
    owner: () -> xy.a_2,
    clazz: KClass<T>,
    parameters: (() -> lz.a_2)?,
): T = bz.a_2.a(vy.a_2.a(this), qualifier, state, owner, clazz, parameters)
