/*
 * Starts the report options pipeline for a ReportUserFragment. f makes a copy through i whose
 * scope field holds the g0_2 value, then runs l on it. l pairs
 * ReportUserFragment.reportOptionsFlow(dialog) with a new ReportListCollector for the same dialog
 * and passes the pair, together with that scope, to kotlinx.coroutines.flow.d_2.d.
 */
package app.ui.directmessage;

import app.ui.report.ReportUserFragment;
import ey.g0_2;

import gx.n_2;
import gx.s_2;

import kx.d_2;

import mx.f_2;
import mx.k_2;

import sx.p_2;

@f_2(c = "com.miriria.directmessage.dialog.ReportUserOptionsDialog$getReportList$1", f =
		"ReportUserOptionsDialog.kt", l = {}, m = "invokeSuspend")
public final class ReportListLoader extends k_2 implements p_2 {
	// coroutine scope handed to i()
	public Object scope;
	public final ReportUserFragment dialog;

	public ReportListLoader(ReportUserFragment dialog, d_2<? super ReportListLoader> continuation) {
		super(2, (d_2)continuation);
		this.dialog = dialog;
	}

	@Override
	public final d_2<s_2> i(Object value, d_2<?> continuation) {
		ReportListLoader dialog = new ReportListLoader(this.dialog, (d_2)continuation);
		dialog.scope = value;
		return (d_2<s_2>)(d_2)dialog;
	}

	@Override
	public final Object f(Object value, Object completion) {
		// The first argument must be a g0_2 or null, or the cast throws a ClassCastException.
		return ((ReportListLoader)(Object)i((g0_2)value, (d_2)completion)).l(s_2.a);
	}

	@Override
	public final Object l(Object value) {
		lx.b_2.c();
		n_2.b(value);
		// This is the value that f passed to i, read back from the copy it prepared.
		g0_2 scope = (g0_2)this.scope;
		// The collector is built with a null continuation, and its own i gives each copy the
		// continuation it receives.
		kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(ReportUserFragment.reportOptionsFlow(this.dialog), new ReportListCollector(this.dialog, null)), scope);
		return s_2.a;
	}
}
