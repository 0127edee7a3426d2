/*
 * Lists dialing codes with their country name and dial prefix, and marks one selected row with a
 * check image and the primary text color. The selection is kept as an index. A click re-renders
 * the old and new selected rows and then tells the listener. The adapter keeps the caller's list
 * instance rather than a copy, so clearing it here also clears the caller's list.
 */
package com.wellavel.deliveroo.features.main.countrycodepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.CountryBaseBinding;
import com.wellavel.deliveroo.data.model.DialingCode;

import java.util.List;

public class DialingCodeAdapter extends RecyclerView.Adapter<DialingCodeAdapter.DialingCodeViewHolder> {

  /**
   * Shared with the caller, not copied, so changes made on either side show up on both.
   */
  private List<DialingCode> dialingCodes;
  private OnDialingCodeClickListener listener;

  /**
   * Index into dialingCodes. -1, the value indexOf gives for a missing code, matches no row, so
   * nothing is marked.
   */
  private int selectedPosition;

  DialingCodeAdapter(List<DialingCode> dialingCodes, int selectedPosition) {
    this.dialingCodes = dialingCodes;
    this.selectedPosition = selectedPosition;
  }

  /**
   * The list must be mutable, because clear on an unmodifiable list throws
   * UnsupportedOperationException.
   */
  public void clearDialingCodes() {
    dialingCodes.clear();
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(DialingCodeViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public DialingCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CountryBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.fragment_dialingcode_list_dialog_item, parent, false);
    return new DialingCodeViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return dialingCodes.size();
  }

  public void setOnItemClickListener(OnDialingCodeClickListener listener) {
    this.listener = listener;
  }

  /**
   * Only stores the index. The caller must notify for rows to redraw, as the dialog does with
   * notifyDataSetChanged.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public class DialingCodeViewHolder extends RecyclerView.ViewHolder {
    CountryBaseBinding binding;

    public DialingCodeViewHolder(CountryBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * The old index is notified before it is reassigned, so the previously checked row redraws
     * without its mark. Moving from row 2 to row 5 rebinds rows 2 and 5.
     */
    private void onItemClicked(int position, DialingCode dialingCode, View view) {
      notifyItemChanged(selectedPosition);
      selectedPosition = position;
      notifyItemChanged(selectedPosition);
      if (listener != null) listener.onItemClick(position, dialingCode);
    }

    public void bind(int position) {
      DialingCode dialingCode = dialingCodes.get(position);
      Context ctx = itemView.getContext();
      binding.countryName.setText(dialingCode.getCountryName());
      // The dialing_code string resource is the format pattern, and getDial() is inserted into it.
      binding.countryCode.setText(String.format(ctx.getString(R.string.dialing_code), dialingCode.getDial()));
      if (selectedPosition == position) {
        binding.checkedImage.setVisibility(View.VISIBLE);
        binding.countryName.setTextColor(
            ContextCompat.getColor(ctx, R.color.colorPrimaryText));
      } else {
        binding.checkedImage.setVisibility(View.GONE);
        binding.countryName.setTextColor(
            ContextCompat.getColor(ctx, R.color.colorSecondaryText));
      }
      // The listener captures the position and code given at bind time.
      itemView.setOnClickListener(v -> onItemClicked(position, dialingCode, v));
    }
  }

  public interface OnDialingCodeClickListener {
    void onItemClick(int position, DialingCode dialingCode);
  }
}
