package app.repository

/**
 * The club's data source as the Dagger-built view models receive it (BaseViewModel.dataManager).
 * The base screens use none of its members; the data layer's repository implements it and declares
 * the calls the view models make.
 */
interface DataManager
