/*
 * Stand-in for the licensed Alloy look and feel (not the real product): its Glass theme.
 */
package com.incors.plaf.alloy.themes.glass;

import com.incors.plaf.alloy.AlloyTheme;

public class GlassTheme extends AlloyTheme {
}
