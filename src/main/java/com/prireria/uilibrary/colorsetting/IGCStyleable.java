package com.prireria.uilibrary.colorsetting;

/**
 * Marker interface for styleable views.
 */
public interface IGCStyleable {}
