package com.prireria.uilibrary.databinding;

/** @noinspection ALL*/
public final class ItemHeaderBinding {
}
