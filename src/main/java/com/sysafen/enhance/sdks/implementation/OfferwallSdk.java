package com.sysafen.enhance.sdks.implementation;

/**
 * The offerwall ad unit type. Here only its meta-data flag is read, through getBooleanMetadata.
 */
public abstract class OfferwallSdk extends BaseSdk
{
}
