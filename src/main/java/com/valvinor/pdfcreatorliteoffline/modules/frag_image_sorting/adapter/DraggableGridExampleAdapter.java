package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.valvinor.pdfcreatorliteoffline.R;
import com.valvinor.pdfcreatorliteoffline.base.view.MaterialPopupMenu;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.AbstractDataProvider;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.AdapterClickListener;
import com.valvinor.pdfcreatorliteoffline.util.PreferenceConfiguration;
import com.valvinor.pdfcreatorliteoffline.util.ThemeHelper;

/**
 * Shows the provider's images in a grid. A long press drags an item (the drag manager calls
 * onMoveItem), a tap opens the item's menu.
 */
public class DraggableGridExampleAdapter extends RecyclerView.Adapter<DraggableGridExampleAdapter.MyViewHolder>
        implements DraggableItemAdapter<DraggableGridExampleAdapter.MyViewHolder> {

    // Longest side, in pixels, that a grid thumbnail is decoded to at least.
    private static final int THUMBNAIL_SIZE = 256;

    private final AbstractDataProvider mProvider;
    private final Activity mActivity;
    private final AdapterClickListener mAdapterClickListener;

    public static class MyViewHolder extends AbstractDraggableItemViewHolder {
        final ImageView mImageView;

        MyViewHolder(View v) {
            super(v);
            mImageView = v.findViewById(R.id.image);
        }
    }

    public DraggableGridExampleAdapter(AbstractDataProvider provider, Activity activity, AdapterClickListener adapterClickListener) {
        mProvider = provider;
        mActivity = activity;
        mAdapterClickListener = adapterClickListener;
        // The drag and drop manager needs stable ids.
        setHasStableIds(true);
    }

    public AbstractDataProvider getmProvider() {
        return mProvider;
    }

    @Override
    public long getItemId(int position) {
        return mProvider.getItem(position).getId();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AbstractDataProvider.Data item = mProvider.getItem(position);
        holder.mImageView.setImageBitmap(decodeThumbnail(item.getImagePath()));
        holder.itemView.setOnClickListener(v -> MaterialPopupMenu.Companion.onSingleSectionWithIconsClicked(v, mActivity,
                ThemeHelper.DARK_MODE.equals(PreferenceConfiguration.getPreferenceConfiguration(mActivity).getmTheme()),
                mAdapterClickListener, item));
    }

    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / THUMBNAIL_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getItemCount() {
        return mProvider.getCount();
    }

    @Override
    public boolean onCheckCanStartDrag(@NonNull MyViewHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull MyViewHolder holder, int position) {
        // no range: any position
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        mProvider.moveItem(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }
}
