/*
 * Android activity whose behavior comes entirely from Capacitor's BridgeActivity.
 */
package cl.lansalio.taxioficialconductor;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body overrides nothing from the superclass.
 */
public class MainActivity extends BridgeActivity {}
