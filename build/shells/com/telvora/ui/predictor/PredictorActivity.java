// Build shell (build/shells, see build/stage.py): stands for com.telvora.ui.predictor.PredictorActivity only while the real class is out of
// the build, so that app.base2.BaseDeepLinkActivity, which opens it, can compile first. Not used once the real one is in.
package com.telvora.ui.predictor;

public class PredictorActivity extends android.app.Activity {
}
