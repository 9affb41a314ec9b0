// Stands in for the com.wman.sheep base library's BaseBackMVCActivity (not served by any registry):
// the base of the app's screens with a back button; everything it offers comes from BaseMVCActivity.
package com.wman.sheep.mvc.base;

public abstract class BaseBackMVCActivity extends BaseMVCActivity {
}
