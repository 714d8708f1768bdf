/*
 * Maps each card type constant to a fixed numeric id. The ids do not follow declaration order
 * (silver is 3, gold is 4), so callers must use getCardId or getId, not ordinal().
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum CardType {
    BLUE_CARD_ID(1),
    SILVER_CARD_ID(3),
    JUNIOR_CARD_ID(5),
    GOLD_CARD_ID(4),
    DIAMOND_CARD_ID(6);

    @NotNull
    private static final EnumEntries<CardType> entries = EnumEntriesKt.enumEntries(values());

    private final int cardId;

    CardType(int id) {
        this.cardId = id;
    }

    public final int getCardId() {
        return this.cardId;
    }

    // The newer screens read the same id as BlueCardProduct.X.id.
    public final int getId() {
        return this.cardId;
    }
}
