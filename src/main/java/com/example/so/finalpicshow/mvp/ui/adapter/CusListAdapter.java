/*
 * RecyclerView adapter for a list of PicDescription albums, built on the load-more base adapter,
 * which owns the backing list through getList and appendToList. Each card shows a title and a
 * Glide-loaded thumbnail requested with a Referer header set to the host string given at
 * construction. It also has a button that adds or removes the album from the Realm-stored
 * CollectBase favourites. Taps on the thumbnail, the clixk layout and the down button are handed
 * to the ClickResponseListener with the row's current adapter position, and getSectionName labels
 * the fast-scroll bubble.
 */
package com.example.so.finalpicshow.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.CollectBase;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.view.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CusListAdapter extends BaseLoadMoreRecyclerAdapter<PicDescription,CusListAdapter.CardViewHolder> implements FastScrollRecyclerView.SectionedAdapter{


    public ArrayList<PicDescription> getAlbumses_list() {
        return getList();
    }


    /**
     * Clears and refills the base class's own list rather than swapping the reference, then
     * redraws every row.
     */
    public void setAlbumses_list(ArrayList<PicDescription> albumses_list) {
        getList().clear();
        getList().addAll(albumses_list);
        notifyDataSetChanged();
    }


    public void addAlbumses_list(ArrayList<PicDescription> albumses_list){
        appendToList(albumses_list);
    }

    public interface ClickResponseListener{
        void onWholeClick(int position);
        void onOverflowClick(View view,int position);
        void onPreLoad(int position);
    }


    private ClickResponseListener clickResponseListener;
    //特定参数
    private final int type;
    /**
     * Sent as the Referer header value on every thumbnail request.
     */
    private String hostName;
    /**
     * When true, binding is skipped entirely, so rows keep their inflated or last-bound title,
     * listener and image.
     */
    private boolean isAuthorMainPager = false;

    public boolean isAuthorMainPager() {
        return isAuthorMainPager;
    }

    public void setAuthorMainPager(boolean authorMainPager) {
        isAuthorMainPager = authorMainPager;
    }

    /**
     * type is copied into each CollectBase saved from this adapter, and albumurl becomes hostName.
     */
    public CusListAdapter(ClickResponseListener clickResponseListener, int type,String albumurl) {
        this.clickResponseListener=clickResponseListener;
        this.type=type;
        this.hostName=albumurl;
    }

    @Override
    public CardViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pic_list_item4,parent,false);
        return new CardViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(CardViewHolder holder, int position) {
        if(isAuthorMainPager)return;
        Log.i("xdeeeeeeeeee", "onFastScrollStart: "+ position);

        // The final local lets the anonymous click listener below read this row's item.
        final PicDescription picDescription=getList().get(position);

        holder.pic_title.setText(picDescription.getTitle());
        // toggles the album in the stored favourites
        holder.pic_nums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up stored favourites whose url field equals this album's URL. An empty
                // result means it is not saved yet, so it is inserted; otherwise every matching
                // row is deleted, duplicates included.
                final RealmResults<CollectBase> url = Realm.getDefaultInstance().where(CollectBase.class)
                        .equalTo("url", picDescription.getAlbum_url()).findAll();
                if (url.size()==0){
                    // Built unmanaged, then persisted by copyToRealm inside a write transaction,
                    // since Realm only allows writes in one.
                    final CollectBase coleectBase =new CollectBase();
                    coleectBase.setType(type);
                    coleectBase.setTitle(picDescription.getTitle());
                    coleectBase.setUrl(picDescription.getAlbum_url());
                    coleectBase.setThumbnail(picDescription.getThumbnail_image());
                    Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealm(coleectBase);
                        }
                    });
                    // 收藏

                    Toast.makeText(holder.thumbnail_image.getContext(),"已收藏",Toast.LENGTH_SHORT).show();
                }else{
                    Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Deletes the rows matched by the query above, which runs inside a
                            // transaction for the same reason.
                            url.deleteAllFromRealm();
                        }
                    });
                    // 取消收藏
                    Toast.makeText(holder.thumbnail_image.getContext(),"已取消收藏",Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Bundles the thumbnail URL with the Referer header so the image request carries the host.
        final GlideUrl cookie = new GlideUrl(picDescription.getThumbnail_image(), new LazyHeaders.Builder()
                .addHeader("Referer", hostName)
                .build());

        // Decodes a still bitmap, center-crops it, caches the transformed result on disk, and
        // fades it in.
        Glide
                .with(holder.thumbnail_image.getContext())
                .load(cookie)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .animate(R.anim.fade_in)
        .into(holder.thumbnail_image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only delegates, so the base class still routes binding to onBindItemViewHolder.
        super.onBindViewHolder(holder, position);
    }

    /**
     * The thumbnail, the clixk layout and the down button get this listener; the down button
     * reaches onOverflowClick.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public ImageView thumbnail_image;
        public ImageButton pic_nums,down;
        public TextView pic_title;
         public LinearLayout clixk;

        /**
         * Views are looked up once per holder. pic_nums gets its listener at bind time instead,
         * because that listener needs the bound item.
         */
        public CardViewHolder(View v) {
            super(v);
            thumbnail_image = (ImageView)v.findViewById(R.id.thumbnail_image);
            pic_nums = (ImageButton)v.findViewById(R.id.pic_nums);
            down = (ImageButton)v.findViewById(R.id.down);
            pic_title=(TextView)v.findViewById(R.id.pic_title);
            clixk=(LinearLayout)v.findViewById(R.id.clixk);
            thumbnail_image.setOnClickListener(this);
            clixk.setOnClickListener(this);
            down.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (v==down){
                Log.i("aeeeed", "onClick: oseee");
                // getAdapterPosition is read at click time, so it reflects the row's position
                // after any list changes.
                clickResponseListener.onOverflowClick(v,getAdapterPosition());
            }else {
                // A tap on the thumbnail or on clixk opens the album.
                if (v==thumbnail_image||v==clixk){
                    clickResponseListener.onWholeClick(getAdapterPosition());
                }
            }
        }



    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // The bubble shows the raw index; for example, position 42 shows "42".
        return  String.valueOf(position);
    }
}
