/*
 * Stand-in for the AutoLayout library's AutoLayoutActivity: an AppCompatActivity (the Auto* layouts
 * scale themselves, so nothing is swapped at inflation here).
 */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
