/*
 * Shows message records in a list built on BaseAdapter. setData hands each MessageBean to
 * addElements, tagged TYPE_MESSAGE_CONTENT. The extension hooks create and fill rows of that type,
 * and pass any other view type on to the base class.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.MessageBean;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
    public static final int TYPE_MESSAGE_CONTENT = 2;

    public MessageAdapter(Context context) {
        super(context);
    }


    /**
     * Adds one element per bean in list order; this method clears no earlier data.
     */
    public void setData(ArrayList<MessageBean> list) {
        for (int i = 0; i < list.size(); i++) {
            addElements(list.get(i), TYPE_MESSAGE_CONTENT);
        }
    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the message type is built here; every other view type falls through to the base
        // implementation.
        if (viewType == TYPE_MESSAGE_CONTENT) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            return new MessageContentHolder(inflate);
        }
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checks the holder's own view type, then reads itemList at the same position as a
        // MessageBean; mTvMessage is not written here.
        if (holder.getItemViewType() == TYPE_MESSAGE_CONTENT) {
            MessageContentHolder messageContentHolder = (MessageContentHolder) holder;
            MessageBean messageBean = (MessageBean) itemList.get(position);
            messageContentHolder.mTvMessageTime.setText(messageBean.getAddtime());
            messageContentHolder.mTvMessageContent.setText(messageBean.getRemark());
        }
        // The base hook runs for every holder, message rows included, and only after their text
        // has been set.
        super.extensionOnBindViewHolder(holder, position);
    }

    public class MessageContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_time)
        TextView mTvMessageTime;
        @BindView(R.id.tv_message)
        TextView mTvMessage;
        @BindView(R.id.tv_message_content)
        TextView mTvMessageContent;

        public MessageContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
