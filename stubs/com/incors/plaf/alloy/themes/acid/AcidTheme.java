/*
 * Stand-in for the licensed Alloy look and feel (not the real product): its Acid theme.
 */
package com.incors.plaf.alloy.themes.acid;

import com.incors.plaf.alloy.AlloyTheme;

public class AcidTheme extends AlloyTheme {
}
