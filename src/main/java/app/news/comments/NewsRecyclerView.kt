/*
 * Sends newsList to the view's NewsAdapter, doing nothing if the adapter is missing or of another
 * type.
 */
package app.news.comments

import androidx.recyclerview.widget.RecyclerView

import app.news.NewsAdapter
import com.telvora.repository.models.mapped.News

fun updateNewsList(recyclerView: RecyclerView, newsList: List<News>) {
    (recyclerView.adapter as? NewsAdapter)?.updateItems(newsList)
}
