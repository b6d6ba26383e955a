// Stand-in for the maker's ad library (jp.co.ralsafen.nsdev.nsdevStdAdLibrary2), which can't be had.
// The fragment screen's base; no screen of this app is one. It offers the same calls as
// NSDEV_adViewStdActivity, so it takes them from there.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

public class NSDEV_adViewFragmentStdActivity extends NSDEV_adViewStdActivity {
}
