/*
 * Base RecyclerView adapter for a list that mixes header rows and checkable option rows, held as
 * Row objects in items. Single or multi choice is fixed at construction. Each view type gets its
 * own data-binding layout. The holder built for an option row handles its own clicks: it toggles
 * the checked view, then records the choice in selectedPosition or selectedPositions. bind reads
 * that same state back, so a rebound row shows the recorded selection.
 */
package com.wellavel.deliveroo.view.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.ItemCheckedBinding;
import com.wellavel.deliveroo.binding.LabeledValueBinding;
import com.wellavel.deliveroo.util.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class OptionListAdapter<T extends OptionListAdapter.OptionItem> extends RecyclerView.Adapter<OptionListAdapter<T>.OptionViewHolder> {

  protected List<Row<T>> items = new ArrayList<>();

  /**
   * Adapter positions of the checked options in multi-choice mode, in the order they were checked.
   */
  protected List<Integer> selectedPositions = new ArrayList<>();

  /**
   * Position of the single checked option, or -1 when none; the holders only update it in
   * single-choice mode.
   */
  protected int selectedPosition = -1;

  private boolean singleChoice;

  public OptionListAdapter(boolean isSingleChoice) {
    this.singleChoice = isSingleChoice;
  }

  public T getSelectedItem() {
    // Returns null when nothing is selected. In multi-choice mode the holders leave
    // selectedPosition at -1, so it returns null there too.
    return (selectedPosition == -1) ? null : items.get(selectedPosition).getItem();
  }

  @Override
  public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
    holder.bind();
  }

  @NonNull
  @Override
  public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    switch (viewType) {
      case Row.TYPE_HEADER:
        return new OptionViewHolder((LabeledValueBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_list_header, parent, false));
      default:
        return new OptionViewHolder((ItemCheckedBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_list_option, parent, false));
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  public interface OptionItem {
    String getLabel();
  }

  /**
   * A header row carries only text and an item row only an item; the other field stays null.
   */
  public static class Row<T> {
    static final int TYPE_HEADER = 2;

    static final int TYPE_ITEM = 0;

    private T item;

    private String text;

    private final int type;

    public Row(T option) {
      this.item = option;
      this.type = TYPE_ITEM;
    }

    public Row(String text) {
      this.text = text;
      this.type = TYPE_HEADER;
    }

    public T getItem() {
      return item;
    }

    public String getText() {
      return text;
    }

    public int getType() {
      return type;
    }
  }

  /**
   * Exactly one of the two bindings is set, depending on which constructor was used. bind chooses
   * between them by the row's view type, so the two must agree.
   */
  class OptionViewHolder extends RecyclerView.ViewHolder {

    private LabeledValueBinding headerBinding;

    private ItemCheckedBinding optionBinding;

    OptionViewHolder(LabeledValueBinding itemHeaderBinding) {
      super(itemHeaderBinding.getRoot());
      this.headerBinding = itemHeaderBinding;
    }

    OptionViewHolder(ItemCheckedBinding itemOptionBinding) {
      super(itemOptionBinding.getRoot());
      this.optionBinding = itemOptionBinding;
      Context context = optionBinding.getRoot().getContext();
      applyCheckMarkDrawable(context);

      optionBinding.checkedText.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View view) {
      int pos = getAdapterPosition();
      AppCompatCheckedTextView checkedView = ((AppCompatCheckedTextView) view);
      if (checkedView == null) {
        return;
      }
      // The view is toggled before the selection is recorded, so the update methods read the new
      // checked state.
      checkedView.toggle();

      if (singleChoice) {
        updateSingleSelection(pos, checkedView);
      } else {
        updateMultiSelection(pos, checkedView);
      }
    }

    private void applyCheckMarkDrawable(Context context) {
      Drawable checkMarkDrawble = ThemeUtils.resolveThemeDrawable(
          context,
          singleChoice ? android.R.attr.listChoiceIndicatorSingle : android.R.attr.listChoiceIndicatorMultiple);
      optionBinding.checkedText.setCheckMarkDrawable(checkMarkDrawble);
    }

    private void updateMultiSelection(int pos, AppCompatCheckedTextView checkedView) {
      if (checkedView.isChecked()) {
        selectedPositions.add(pos);
      } else {
        // The cast makes remove match by value. For example, with [4, 7] and pos 7 it removes the
        // value 7, whereas remove(7) would remove index 7.
        selectedPositions.remove((Integer) pos);
      }
    }

    private void updateSingleSelection(int pos, AppCompatCheckedTextView checkedView) {

      int previousSelection = selectedPosition;
      if (checkedView.isChecked()) {
        selectedPosition = pos;
      } else {
        selectedPosition = -1;
      }

      // Unchecks the old row by rebinding it. With 3 selected, a click on 5 sets selectedPosition
      // to 5 and rebinds 3. Clicking 5 again sets -1 and skips the notify, because previous equals
      // pos.
      if (previousSelection > -1 && previousSelection != pos) {
        notifyItemChanged(previousSelection);
      }
    }

    public void bind() {
      int position = getAdapterPosition();
      int type = OptionListAdapter.this.getItemViewType(position);
      Row<T> row = items.get(position);
      if (type == Row.TYPE_ITEM) {
        optionBinding.setListItem(row == null ? null : row.getItem());
        // The checked state comes from the adapter's records rather than the reused view, so a
        // recycled holder does not carry over an old check mark.
        optionBinding.checkedText.setChecked(singleChoice ? selectedPosition == position : selectedPositions.contains(position));
      } else {
        headerBinding.setLabel(row == null ? "" : row.getText());
      }
    }
  }
}
