/*
 * The presenter fetches the work's chapter list from "url" and calls back into updateView. The
 * index tells the kind of reply: CHAPTERS for the first list page, another value for a further
 * page, which is appended, and CHAPTER_IMAGES for a tapped chapter's images. The next-page button
 * reuses the url that the last list page carried in its trailing item.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.contract.ManhuaChapterContract;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.presenter.ManhuaChapterPresenterImpl;
import com.example.so.finalpicshow.mvp.ui.activities.ShowPicDetail2Activity;
import com.example.so.finalpicshow.mvp.ui.activities.ThemedActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A manga work: its cover, title, description and chapters, page by page; a chapter opens its
 * images in the viewer.
 */
public class ManhuaChapterActivity extends ThemedActivity implements ManhuaChapterContract.View {

    private ManhuaChapterPresenterImpl mPresenter;
    private ChapterAdapter mAdapter;
    private TextView mDescription;
    private CusWeb web;
    /**
     * Next chapter-list page, taken from the trailing item. Null or empty means the button does
     * nothing.
     */
    private String nextUrl;

    @Override
    protected int getResID() {
        return R.layout.activity_manhua_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        web = WebManager.getWebFromType("" + getIntent().getIntExtra("type", 0));
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        Glide.with(this).load(getIntent().getStringExtra("thumbnail")).into((ImageView) findViewById(R.id.thumbnail_image));
        mDescription = (TextView) findViewById(R.id.description);
        RecyclerView chapters = (RecyclerView) findViewById(R.id.chapter_list);
        chapters.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChapterAdapter();
        chapters.setAdapter(mAdapter);
        // The listener reads mPresenter only when clicked, by which time the line below has set
        // it.
        findViewById(R.id.next_page).setOnClickListener(v -> {
            if (nextUrl != null && nextUrl.length() > 0) {
                mPresenter.getNextPage_ChapterList(nextUrl);
            }
        });
        mPresenter = new ManhuaChapterPresenterImpl(this, web);
        mPresenter.getChapterList(getIntent().getStringExtra("url"));
    }

    /** A chapter list ends with an item holding the description as title and the next list page as url. */
    @Override
    public void updateView(int index, List list, int page) {
        // An empty or null reply changes nothing, neither the list nor nextUrl.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (index == ManhuaChapterPresenterImpl.CHAPTER_IMAGES) {
            Intent intent = new Intent(this, ShowPicDetail2Activity.class);
            intent.putParcelableArrayListExtra("urls", new ArrayList<ReferImageUrl>(list));
            // For CHAPTER_IMAGES, page is the chapter's row, passed through openChapter, so the
            // viewer's title is that row's title.
            intent.putExtra("title", mAdapter.getList().get(page).getTitle());
            intent.putExtra("Refer", web.getAlbumurl());
            intent.putExtra("skip", web.getSkiprefer() != null);
            startActivity(intent);
            return;
        }
        // Removing the trailer mutates the list passed in, so it is not shown as a chapter.
        // Example: 21 items give 20 chapter rows, and the 21st supplies the description and next
        // url.
        PicDescription trailer = (PicDescription) list.remove(list.size() - 1);
        nextUrl = trailer.getUrl();
        if (index == ManhuaChapterPresenterImpl.CHAPTERS) {
            // Only the first page sets the description, rendered as HTML; a null title shows as
            // empty text.
            mDescription.setText(Html.fromHtml(trailer.getTitle() == null ? "" : trailer.getTitle()));
            mAdapter.setAll(list);
        } else {
            // Any index other than CHAPTERS or CHAPTER_IMAGES appends a further page below the
            // chapters already shown.
            mAdapter.addAll(list);
        }
    }

    class ChapterAdapter extends BaseAdapter<PicDescription> {
        @Override
        protected int getResLayout() {
            return R.layout.simple_string_layout;
        }

        @Override
        protected void convert(BaseViewHolder holder, PicDescription chapter, int position) {
            holder.setText(R.id.simple_string, chapter.getTitle());
            // The row position travels with the request so that the CHAPTER_IMAGES reply can find
            // this chapter's title.
            holder.setWholeOnClick(v -> mPresenter.openChapter(chapter.getAlbum_url(), position));
        }
    }
}
