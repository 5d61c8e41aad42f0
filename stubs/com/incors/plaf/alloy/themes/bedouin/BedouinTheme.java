/*
 * Stand-in for the licensed Alloy look and feel (not the real product): its Bedouin theme.
 */
package com.incors.plaf.alloy.themes.bedouin;

import com.incors.plaf.alloy.AlloyTheme;

public class BedouinTheme extends AlloyTheme {
}
