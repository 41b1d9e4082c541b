package com.sysafen.enhance.sdks.implementation;

/**
 * The overlay ad unit type. Here only its meta-data flag is read, through getBooleanMetadata.
 */
public abstract class OverlayAdSdk extends BaseSdk
{
}
