package com.sysafen.enhance.sdks.implementation;

/**
 * The rewarded ad unit type. Here only its meta-data flag is read, through getBooleanMetadata.
 */
public abstract class RewardedAdSdk extends BaseSdk
{
}
