/*
 * Callback for clicks on squad entries, in a raw and a mapped model form; the nested defaults
 * class gives the mapped click a static body that only checks the argument is not null.
 */
package squad.ui;

import com.telvora.repository.models.mapped.Squad;
import com.telvora.repository.models.mapped.SquadMappedModel;

import kotlin.jvm.internal.Intrinsics;

public interface SquadClickListener {
    abstract class SquadClickListenerDefaults {
        // Default click handling: only validates the argument.
        public static void dispatchSquadMappedClick(SquadClickListener squadClickListener, SquadMappedModel squadMappedModel) {
            Intrinsics.checkNotNullParameter(squadMappedModel, "squad");
        }
    }

    void onSquadClick(Squad squad);

    void onSquadMappedClick(SquadMappedModel squadMappedModel);
}
