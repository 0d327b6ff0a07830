/*
 * The four board sides that the fixlocation classes branch on.
 */
package com.dralato.fixlocation;

public enum Location{
    Player_down,
    Player_right,
    Player_up,
    Player_left
}
