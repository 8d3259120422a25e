/*
 * Drives the card_item and linear_item bindings directly. setVariable feeds them a
 * WallpaperItemModel and a WallpaperItem, and runMainThread lets pending bindings execute. The
 * tests then check the views' text, visibility, click forwarding and change observation.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.IxriVia.nascar.StockCarsForNascarWallpaper.a.CardItemBinding;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.a.LinearItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemBindingTest {
    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    /**
     * The text checks come after this, because the variables given through setVariable are applied
     * on the main looper.
     */
    private static void runMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardShowsItsModelAndHandsClicksOn() {
        CardItemBinding card = new CardItemBinding(null, inflate(R.layout.card_item));
        WallpaperItemModel model = new WallpaperItemModel("Title", "Primary", "Secondary");
        WallpaperItem item = new WallpaperItem();
        WallpaperItem[] clicked = new WallpaperItem[1];
        // A one-slot array lets the lambda record the clicked item.
        model.onItemClickListener = (view, clickedItem) -> clicked[0] = clickedItem;
        // The test gives the model under id 30 and the clicked item under id 26.
        card.setVariable(30, model);
        card.setVariable(26, item);
        runMainThread();
        assertEquals("Title", card.titleText.getText().toString());
        assertEquals("Primary", card.primaryText.getText().toString());
        assertEquals("Secondary", card.secondaryText.getText().toString());
        assertEquals(View.VISIBLE, card.primaryText.getVisibility());

        // The click must reach the listener with the item set under 26, not with the model.
        card.cardView.performClick();
        assertSame(item, clicked[0]);
    }

    @Test
    public void emptyPrimaryTextIsHidden() {
        CardItemBinding card = new CardItemBinding(null, inflate(R.layout.card_item));
        card.setVariable(30, new WallpaperItemModel("Title", "", "Secondary"));
        runMainThread();
        // An empty string counts as no text, so the view is GONE rather than VISIBLE and blank.
        assertEquals(View.GONE, card.primaryText.getVisibility());
    }

    @Test
    public void swappingTheItemRebindsAndStopsObservingTheFirst() {
        CardItemBinding card = new CardItemBinding(null, inflate(R.layout.card_item));
        WallpaperItemModel first = new WallpaperItemModel("First", "Primary", null);
        WallpaperItemModel second = new WallpaperItemModel("Second", "Primary", null);
        card.setVariable(30, first);
        runMainThread();
        card.setVariable(30, second);
        runMainThread();
        assertEquals("Second", card.titleText.getText().toString());

        // There is no runMainThread between these calls, so hasPendingBindings shows directly
        // whether each notification reached the binding: the old model's must not, and the new
        // one's must.
        first.notifyPropertyChanged(0);
        assertFalse(card.hasPendingBindings());
        second.notifyPropertyChanged(0);
        assertTrue(card.hasPendingBindings());
    }

    @Test
    public void linearItemMapsItsContainerAndTakesOnlyItsVariables() {
        View root = inflate(R.layout.linear_item);
        LinearItemBinding binding = new LinearItemBinding(null, root);
        assertSame(root, binding.container);
        // setVariable returns true for an id the layout declares and false for one it does not,
        // such as 99.
        assertTrue(binding.setVariable(30, new WallpaperItemModel("Title", null, null)));
        assertFalse(binding.setVariable(99, "unknown"));
    }
}
