package com.dranelia.changningApp;

/**
 * <p>This ids class declares no resource ids.</p>
 * 
 */
public final class ResourceIds {
}
