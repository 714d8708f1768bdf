package app.base2;

import com.telvora.repository.models.mapped.MembershipItem;

/**
 * Listener for membership item clicks
 */
public interface MembershipItemClickListener {
    /**
     * Called with the clicked item and its position.
     */
    void onItemClick(MembershipItem item, int position);
}
