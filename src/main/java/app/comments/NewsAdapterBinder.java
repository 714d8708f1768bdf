package app.comments;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsAdapter;

import com.telvora.repository.models.mapped.News;

import java.util.List;

/**
 * Hands a news list to a RecyclerView whose adapter is a NewsAdapter.
 */
public abstract class NewsAdapterBinder {
    
    public NewsAdapterBinder() {
        super();
    }
    
    /**
     * Passes a new news list to the RecyclerView's NewsAdapter for data update.
     * @param newsList new list of news
     */
    public static final void setNewsList(RecyclerView recyclerView, List<News> newsList) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        NewsAdapter newsAdapter;
        if (adapter instanceof NewsAdapter) {
            newsAdapter = (NewsAdapter) adapter;
        } else {
            newsAdapter = null;
        }
        if (newsAdapter != null) {
            newsAdapter.updateItems(newsList);
        }
    }
}
