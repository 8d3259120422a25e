/*
 * Binds one card layout (a CardView holding a thumbnail, an overlay view and three text views) to
 * a WallpaperItemModel, an image URL and a WallpaperItem. setVariable stores each input, sets a
 * bit in mDirtyFlags and requests a rebind. onFieldChange turns property-change messages from the
 * observed model into finer bits in the same mask. executeBindings takes and clears that mask
 * under the lock, then recomputes and applies only the view values whose bits are set. The 0x1000
 * bit from invalidateAll is part of every one of those masks, so it refreshes all of them. Card
 * clicks go through the listener built in the constructor to onClick.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxriVia.nascar.StockCarsForNascarWallpaper.R;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.ColorValue;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.ViewBindingAdapters;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.ColorUtils;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.DimensionUtils;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.WallpaperItemModel;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.WallpaperItem;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.ThemeUtils;

public class CardItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no ID-only views; all six views
     * come from their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor, but attached to cardView only when the 0x1000 bit is set,
     * which happens on the first bind and after invalidateAll.
     */
    private final View.OnClickListener clickListener;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final CardView cardView;
    public final View overlay;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Pending-work bits, always read and written under synchronized(this): 0x1 means the item was
     * replaced, 0x4 the image URL changed, 0x10 the item data changed, 0x20 to 0x800 mean single
     * model properties changed, and 0x1000 means a full rebind. The initial -1 is overwritten by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Watched through observer slot 0 and read by both executeBindings and onClick.
     */
    private WallpaperItemModel item;
    private CardItemBinding parentBinding;
    private String imageUrl;
    private int position;
    private WallpaperItem itemData;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observer slots, matching the ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Six slots, indices 0 to 5, one per view assigned below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.overlay = (View) bindings[2];
        this.overlay.setTag(null);
        this.primaryText = (TextView) bindings[4];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this);
        // Queues a full first bind so every view gets its value before it is shown.
        invalidateAll();
    }

/**
 * Assigns rather than ORs, because 0x1000 alone already selects every setter in executeBindings.
 */
@Override
public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1000L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (30 == variableId) {
        WallpaperItemModel newItem = (WallpaperItemModel) variable;
        // registers the new item as observed field 0, dropping the previous one
        ViewDataBinding.ListenerCreator listenerCreator = ViewDataBinding.CREATE_PROPERTY_LISTENER;
        // A null item stops observation, so the old model can no longer trigger rebinds.
        if (newItem == null) {
            super.unregisterFrom();
        } else {
            ViewDataBinding.FieldListener observer = mLocalFieldObservers[0];
            if (observer != null) {
                // Setting the same instance again leaves its observer in place and only marks the
                // item dirty.
                if (observer.target != newItem) {
                    super.unregisterFrom();
                    super.registerTo(newItem, listenerCreator);
                }
            } else {
                super.registerTo(newItem, listenerCreator);
            }
        }
        this.item = newItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    else if (21 == variableId) {
        this.parentBinding = (CardItemBinding) variable;
    }
    else if (54 == variableId) {
        this.imageUrl = (String) variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    else if (42 == variableId) {
        // The value is unboxed, so a null here throws NullPointerException.
        this.position = (Integer) variable;
    }
    else if (26 == variableId) {
        this.itemData = (WallpaperItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next one instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WallpaperItemModel item = this.item;
        String imageUrl = this.imageUrl;
        int titleVisibility;
        int primaryVisibility;
        CharSequence titleString;
        WallpaperItemModel.ImageStyle.Builder imageStyle;
        ColorValue overlayColor;
        CharSequence primaryString;
        CharSequence secondaryString;

        // 0x1fe1 is 0x1, the 0x20 to 0x800 property bits and 0x1000, which is every bit that needs
        // a value read from item.
        if ((dirtyFlags & 0x1fe1L) != 0) {
            // Recomputed when the item was replaced, message 25 arrived, or on a full rebind.
            long primaryFlags = dirtyFlags & 0x1101L;
            if (primaryFlags != 0) {
                boolean hasPrimary;
                CharSequence text;
                // A null or empty primary text hides the view with GONE. Any other text shows it.
                if (item != null && (text = item.getPrimaryText()) != null && !"".equals(text.toString())) {
                    hasPrimary = true;
                } else {
                    hasPrimary = false;
                }
                dirtyFlags |= hasPrimary ? 16384L : 8192L;
                if (!hasPrimary) {
                    primaryVisibility = View.GONE;
                } else {
                    primaryVisibility = View.VISIBLE;
                }
            } else {
                primaryVisibility = 0;
            }
            primaryString = (dirtyFlags & 0x1201L) != 0 && item != null ? item.getPrimaryText() : null;
            // Uses the element at index 1 of item.colors. A null item or a null colors list leaves
            // the overlay color null.
            if ((dirtyFlags & 0x1041L) != 0 && item != null && item.colors != null) {
                overlayColor = item.colors.get(1);
            } else {
                overlayColor = null;
            }
            long titleFlags = dirtyFlags & 0x1801L;
            if (titleFlags != 0) {
                boolean hasTitle;
                CharSequence text;
                if (item != null && (text = item.getTitle()) != null && !"".equals(text.toString())) {
                    hasTitle = true;
                } else {
                    hasTitle = false;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
                dirtyFlags |= hasTitle ? 65536L : 32768L;
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x1081L) != 0 && item != null) {
                secondaryString = item.getSecondaryText();
            } else {
                secondaryString = null;
            }
            // Set by an item replacement, message 44 (bit 0x20) or a full rebind.
            if ((dirtyFlags & 0x1021L) != 0) {
                int backgroundColor;
                WallpaperItemModel.ImageStyle.Builder styleBuilder;
                if (item != null) {
                    if (item.reference != null) {
                        item.reference.get();
                    }
                    // Each pass starts from a new style builder taken from the item. Mode 1 and
                    // the item's background color are then written into it.
                    styleBuilder = item.newImageStyle();
                    backgroundColor = item.backgroundColor;
                } else {
                    backgroundColor = 0;
                    styleBuilder = null;
                }
                if (styleBuilder != null) {
                    styleBuilder.mode = 1;
                }
                ColorStateList tint;
                if (item != null) {
                    Context context = this.mRoot.getContext();
                    // white on dark backgrounds, black otherwise
                    int contrastColor = ColorUtils.adjustColor(ColorUtils.isDark(backgroundColor) ? Color.WHITE : Color.BLACK);
                    // The tint pairs the contrast color with a variant that ThemeUtils derives
                    // from it using the root view's context.
                    tint = ColorUtils.createColorStateList(contrastColor, ThemeUtils.deriveColor(context, contrastColor));
                } else {
                    tint = null;
                }
                if (styleBuilder != null) {
                    styleBuilder.backgroundColor = backgroundColor;
                }
                if (styleBuilder != null) {
                    imageStyle = styleBuilder.withTint(tint);
                } else {
                    imageStyle = null;
                }
            } else {
                imageStyle = null;
            }
            if ((dirtyFlags & 0x1401L) != 0 && item != null) {
                titleString = item.getTitle();
            } else {
                titleString = null;
            }
        } else {
            // No setter below can run in this case, because every setter that uses these values
            // has 0x1 and 0x1000 in its mask.
            titleVisibility = 0;
            primaryVisibility = 0;
            titleString = null;
            imageStyle = null;
            overlayColor = null;
            primaryString = null;
            secondaryString = null;
        }
        // Message 22 sets only 0x400, so 0x1401 matches and the title text is reset, but its
        // visibility (0x1801) is left as it was.
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        // One-time setup. The title size comes from 16dp through DimensionUtils, the primary size
        // from a dimension resource, and the secondary size is 12 times the screen density; for
        // example, density 2.0 gives 24 pixels.
        if ((dirtyFlags & 0x1000L) != 0) {
            ViewBindingAdapters.setTextSize(this.titleText, DimensionUtils.dpToPx(this.mRoot.getContext(), 16.0F));
            this.cardView.setOnClickListener(clickListener);
            ViewBindingAdapters.setTextSize(this.primaryText, this.primaryText.getResources().getDimension(R.dimen._16dp));
            ViewBindingAdapters.setTextSize(this.secondaryText, 12.0F * this.mRoot.getContext().getResources().getDisplayMetrics().density);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // The same URL goes to both the thumbnail and the overlay, and only when it changed
            // (0x4) or on a full rebind.
            ViewBindingAdapters.bindImageUrl(this.thumbnail, imageUrl);
            ViewBindingAdapters.bindImageUrl(this.overlay, imageUrl);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            WallpaperItemModel.applyStyle(this.thumbnail, imageStyle);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            // A null overlay color, or a color of 0, sets a null placeholder instead of a
            // ColorDrawable.
            ViewBindingAdapters.setPlaceholder(this.thumbnail, overlayColor != null && overlayColor.color != 0 ? new ColorDrawable(overlayColor.color) : null);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.primaryText.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primaryString);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryString);
        }
    }

// Forwards card clicks to the item's listener
@Override
public final void onClick(View view) {

        // Both fields are read once. Nothing happens without a model or without its listener, and
        // itemData is passed on even when it is null.
        WallpaperItemModel item = this.item;
        WallpaperItem itemData = this.itemData;

        if (item != null && item.onItemClickListener != null) {
            item.onItemClickListener.onItemClick(view, itemData);
        }
}
@Override
protected boolean onFieldChange(int localFieldId, int msgFlags) {
    switch (localFieldId) {
        case 0 :
            return onChangeValues(msgFlags);
        case 1 :
            return onChangeTitle(msgFlags);
    }
    return false;
}
/**
 * Message 0 sets the same bit as replacing the item, so every item-derived view is refreshed. Each
 * other handled message reaches exactly one setter: 44 the image style, 3 the placeholder, 50 the
 * secondary text, 25 the primary visibility, 47 the primary text, 22 the title text and 23 the
 * title visibility. Unknown messages return false.
 */
private boolean onChangeValues(int msgFlags) {
    if (msgFlags == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (msgFlags == 44) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (msgFlags == 3) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (msgFlags == 50) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (msgFlags == 25) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (msgFlags == 47) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (msgFlags == 22) {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    else if (msgFlags == 23) {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    return false;
}
private boolean onChangeTitle(int msgFlags) {
    // Only message 0 is acted on. Any other message returns false and requests no rebind.
    if (msgFlags == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
}
