/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package com.prireria.uilibrary.components.image;

public class ImageItem {
}
