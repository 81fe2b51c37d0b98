package com.selrotix.template.tools.phone;

/**
 * Show animations for the settings screen's dialogs. The screen only declares a field of this
 * type, so no effect is defined yet.
 */
public enum Effectstype {
}
