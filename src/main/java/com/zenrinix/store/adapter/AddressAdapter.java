/*
 * Shows a list of address beans in a RecyclerView, one item_address row each, and passes row
 * actions back to the host through three optional callbacks. setData swaps in the list, and every
 * change redraws all rows. Each bind fills the row and installs fresh click listeners that capture
 * that row's bean. Tapping the address icon flips the bean's default flag between "1" and "0" and
 * updates the row in place. The edit action casts the context to AddressAdministrationActivity to
 * start the edit screen for a result, so the adapter must be built with that activity.
 */
package com.zenrinix.store.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.activity.AddOrEditAddressActivity;
import com.zenrinix.store.activity.AddressAdministrationActivity;
import com.zenrinix.store.bean.AddressBean;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    /**
     * Rows in display order; getItemCount and onBindViewHolder both index into this list.
     */
    private ArrayList<AddressBean> mList = new ArrayList();

    /**
     * Used to inflate rows, load colors and drawables, and, after a cast, start the edit screen.
     */
    private Context context;

    private OnItemClickDeleteAddress mOnItemClickDeleteAddress;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<AddressBean> mList) {
        // Empties the list from the previous call unless it is the same instance, which the caller
        // may still hold; the new list is then kept by reference, not copied.
        if (this.mList != mList) {
            this.mList.clear();
        }
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The bean is final and is captured by every listener below, so a click acts on the bean
        // that was bound to this row at bind time.
        final AddressBean addressBean = mList.get(position);

        holder.tvName.setText(addressBean.getAddress_realname());
        holder.tvPhone.setText(addressBean.getAddress_phone());
        // Area and detail are joined with five spaces; an area "A" with detail "B" shows as "A
        // B".
        holder.tvAddAddress.setText(addressBean.getArea_info() + "     " + addressBean.getAddress_detail());

        // Only the exact string "1" counts as default; "0" or any other value takes the else
        // branch. A null flag would throw here.
        if (addressBean.getAddress_is_default().equals("1")){
            holder.tvDefault.setVisibility(View.VISIBLE);
            holder.tvAddAddress.setTextColor(context.getResources().getColor(R.color.text_main));
            holder.imgAddress.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_select_address));
        }else {
            holder.tvDefault.setVisibility(View.GONE);
            holder.tvAddAddress.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.imgAddress.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_unselect_address));
        }

        // Both branches change the bean itself, so the flipped flag stays in mList and survives
        // rebinding. Only this bean changes, and the callback receives it after the flip.
        holder.imgAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no icon callback set, a tap does nothing at all, not even the visual
                // toggle.
                if (mOnItemClickImgAddress != null){
                    if (addressBean.getAddress_is_default().equals("1")){
                        holder.tvDefault.setVisibility(View.GONE);
                        holder.tvAddAddress.setTextColor(context.getResources().getColor(R.color.text_black));
                        holder.imgAddress.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_unselect_address));
                        addressBean.setAddress_is_default("0");
                    }else {
                        holder.tvDefault.setVisibility(View.VISIBLE);
                        holder.tvAddAddress.setTextColor(context.getResources().getColor(R.color.text_main));
                        addressBean.setAddress_is_default("1");
                        holder.imgAddress.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_select_address));
                    }
                    mOnItemClickImgAddress.onItemClick(addressBean);
                }
            }
        });

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is passed whole as an extra. The edit result returns to
                // AddressAdministrationActivity under REQUEST_CODE1, not to this adapter.
                Intent intent = new Intent(context, AddOrEditAddressActivity.class);
                intent.putExtra("ADD_OR_EDIT_ADDRESS", "编辑收货人");
                intent.putExtra("SHIPPING_ADDRESS", addressBean);
                ((AddressAdministrationActivity) context).startActivityForResult(intent, AddressAdministrationActivity.REQUEST_CODE1);
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickDeleteAddress != null){
                    // Only the id is handed over; the adapter does not remove the row, so the host
                    // has to call setData again to update the list.
                    mOnItemClickDeleteAddress.onItemClick(addressBean.getAddress_id());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row reports the whole bean; with no listener set it is
                // ignored.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(addressBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_phone)
        TextView tvPhone;

        @BindView(R.id.tv_default)
        TextView tvDefault;

        @BindView(R.id.tv_add_address)
        TextView tvAddAddress;

        @BindView(R.id.img_address)
        ImageView imgAddress;

        @BindView(R.id.tv_edit)
        TextView tvEdit;

        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public AddressViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * All three callback fields start null, and every click path checks for null, so an unset
     * callback makes that action do nothing.
     */
    private OnItemClickImgAddress mOnItemClickImgAddress;

    public interface OnItemClickImgAddress{
        void onItemClick(AddressBean addressBean);
    }

    public void setOnClickImgAddress(OnItemClickImgAddress mOnItemClickImgAddress) {
        this.mOnItemClickImgAddress = mOnItemClickImgAddress;
    }

    public interface OnItemClickDeleteAddress{
        void onItemClick(int address_id);
    }

    public void setOnItemClickDeleteAddress(OnItemClickDeleteAddress mOnItemClickDeleteAddress) {
        this.mOnItemClickDeleteAddress = mOnItemClickDeleteAddress;
    }

    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener{
        void onItemClick(AddressBean addressBean);
    }

    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
