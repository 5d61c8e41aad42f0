/*
 * Stand-in for the licensed Alloy look and feel (not the real product): the base of its themes.
 */
package com.incors.plaf.alloy;

public class AlloyTheme {
}
