package app.base2;

import com.telvora.repository.models.mapped.GifListItem;

/**
 * What a GIF row reports: its download and share icons and a tap on the row itself; the GIF
 * lists (app.gifs adapters, app.gifs2 holders) hand the row's item to whichever screen listens.
 */
public interface GifActionListener {
    void onDownloadClick(GifListItem item);

    void onShareClick(GifListItem item);

    void onItemClick(GifListItem item);
}
