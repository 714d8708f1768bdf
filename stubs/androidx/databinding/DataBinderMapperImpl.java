// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates per app and
// DataBindingUtil creates: it hands layout ids to the app's own mapper, com.telvora.DataBinderMapperImpl,
// as soon as that class is in the build (MergedDataBinderMapper loads it by name and skips it while it is absent).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("bindings"); // the Kotlin standings and stats screens of the home pager (asked before com.telvora)
        addMapper("com.telvora"); // the runtime loads <package>.DataBinderMapperImpl
        addMapper("app.ui.binding2"); // a feature package: the runtime loads <package>.DataBinderMapperImpl
        addMapper("app.databinding2"); // a video grid's card and image item
        addMapper("app.binding3"); // the sign-up screens' bindings
        addMapper("app.ui.binding"); // the video module's sheets (video actions)
        addMapper("app.binding2"); // discover's search lists (a hashtag row, a list with its empty note)
        addMapper("app.binding4"); // the creator's list rows (music, suggestions, add-content tile)
        addMapper("app.binding"); // the private profile's tabs and their video tiles
        addMapper("ui.databinding"); // the video module's message dialog and two-button pop-up
    }
}
