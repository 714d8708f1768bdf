package ranking

import com.miriria.leaderboard.R

/**
 * The backgrounds of the leaderboard's ranked rows: a badge per podium place and a highlight for
 * the podium rows.
 */
object RankResources {
    val highlightBackground = R.drawable.leaderboard_highlight_background
    val secondHighlightBackground = R.drawable.leaderboard_second_highlight_background
    val firstRankBadge = R.drawable.leaderboard_rank_first
    val secondRankBadge = R.drawable.leaderboard_rank_second
    val thirdRankBadge = R.drawable.leaderboard_rank_third
    val defaultRankBadge = R.drawable.leaderboard_rank_default
}
