/*
 * Feeds a list of BottomSheetAdapterItem rows into a RecyclerView, inflating one action-row layout
 * per holder and filling it from the item at bind time. Each ItemHolder keeps a reference to its
 * adapter and reads the click listener from it when tapped, so setOnItemClickListener works
 * whether it is called before or after rows exist. Rows with no drawable are drawn as headers. An
 * item's color fields are resource ids, and zero or below leaves the layout's value.
 */
package net.valralor.mornify.ui.base.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.valralor.mornify.R;
import net.valralor.mornify.utils.UiUtils;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ItemHolder> {

    private List<BottomSheetAdapterItem> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private @ColorInt int mTextColor;


    public interface OnItemClickListener {
        public void onItemClick(ItemHolder item, int position);
    }

    public BottomSheetAdapter(Context context, List<BottomSheetAdapterItem> list) {
        this.list = list;
        mTextColor = ContextCompat.getColor(context, R.color.slate);
        mContext = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_action_row, parent, false);

        // The row's text color is overridden at creation only when mTextColor differs from the
        // slate color set in the constructor.
        if (mTextColor != ContextCompat.getColor(mContext, R.color.slate)) {
            TextView textView = itemView.findViewById(R.id.message_action_text);
            textView.setTextColor(mTextColor);
        }
        return new ItemHolder(itemView, this);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        BottomSheetAdapterItem element = list.get(position);
        holder.bind(mContext, element);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The constructor keeps the caller's list reference, so changes to that list show only
        // after the caller notifies the adapter.
        return list.size();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;
        ImageView imageView;
        RelativeLayout rootLayout;
        ImageView checkmark;

        private BottomSheetAdapter adapter;

        public ItemHolder(View itemView, BottomSheetAdapter adapter) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.adapter = adapter;
            textView = itemView.findViewById(R.id.message_action_text);
            imageView = itemView.findViewById(R.id.message_action_image);
            rootLayout = itemView.findViewById(R.id.message_root_layout);
            checkmark = itemView.findViewById(R.id.message_action_check);
        }

        public void bind(Context context, BottomSheetAdapterItem item) {
            textView.setText(item.getString());

            if (!item.isHeaderRow()) {
                imageView.setImageDrawable(item.getDrawable());
                imageView.setVisibility(View.VISIBLE);
                // A positive tint value is resolved as a color resource id; zero means this call
                // applies no tint.
                if (item.getTintIconColor() > 0) {
                    imageView.setColorFilter(context.getResources().getColor(item.getTintIconColor()));
                }
            } else {
                // Header rows hide the icon, use slate text and indent the text by 20 dp converted
                // to pixels.
                imageView.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.slate));
                textView.setPadding((int)UiUtils.convertDpToPixel(20, context), 0, 0, 0);
            }

            // This is applied after the header branch, so an item's own text color wins over the
            // header slate.
            if (item.getTextColor() > 0) {
                textView.setTextColor(ContextCompat.getColor(context, item.getTextColor()));
            }

            if (item.getBackgroundColor() > 0) {
                rootLayout.setBackgroundColor(ContextCompat.getColor(context, item.getBackgroundColor()));
            }

            // Set in both directions so a recycled holder does not keep a checkmark from an
            // earlier row.
            checkmark.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The listener is fetched at click time, and with none set the tap is ignored.
            // getAdapterPosition can be RecyclerView.NO_POSITION if the row was removed before the
            // click was handled.
            BottomSheetAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
            if (null != listener) {
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }


}
