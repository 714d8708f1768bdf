package viewmodel2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Gets a ViewModel of class T for an activity by handing bz.a_2.a a value built from the activity,
 * plus every argument unchanged.
 */
public fun <T : ViewModel> ComponentActivity.getViewModel(
    qualifier: mz.a_2?,
    state: (() -> Bundle)?,
    owner: () -> xy.a_2,
    clazz: KClass<T>,
    parameters: (() -> lz.a_2)?,
): T = bz.a_2.a(vy.a_2.a(this), qualifier, state, owner, clazz, parameters)
