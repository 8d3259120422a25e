package com.IxriVia.nascar.StockCarsForNascarWallpaper;

// The item a card stands for, handed to the click listener.
public final class WallpaperItem {
}
