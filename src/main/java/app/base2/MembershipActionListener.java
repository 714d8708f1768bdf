package app.base2;

import com.telvora.repository.models.mapped.MembershipItem;

/**
 * Listener for membership item actions
 */
public interface MembershipActionListener {
    /**
     * Each item has two actions, reported through separate callbacks.
     */
    void onBuyClick(MembershipItem item);
    void onKnowMore(MembershipItem item);
}
