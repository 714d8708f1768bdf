/*
 * Handles single items paired with ReportUserFragment.reportOptionsFlow in ReportListLoader. It
 * passes each ReportOptionsResult on to ReportUserFragment.handleOptionViewState for the dialog it
 * was built with. f makes a new copy through i, stores the item in that copy's scope field, and
 * runs l on the copy. The instance ReportListLoader creates therefore never holds an item itself.
 */
package app.ui.directmessage;

import app.result4.ReportOptionsResult;
import app.ui.report.ReportUserFragment;

import gx.n_2;
import gx.s_2;

import kx.d_2;

import mx.f_2;
import mx.k_2;

import sx.p_2;

@f_2(c = "com.miriria.directmessage.dialog.ReportUserOptionsDialog$getReportList$1$1", f =
		"ReportUserOptionsDialog.kt", l = {}, m = "invokeSuspend")
public final class ReportListCollector extends k_2 implements p_2 {
	// flow item handed to i()
	public Object scope;
	// This is the fragment each item is handed to, and i copies it unchanged into every new
	// instance.
	public final ReportUserFragment dialog;

	public ReportListCollector(ReportUserFragment dialog, d_2<? super ReportListCollector> continuation) {
		super(2, (d_2)continuation);
		this.dialog = dialog;
	}

	@Override
	public final d_2<s_2> i(Object value, d_2<?> continuation) {
		ReportListCollector dialog = new ReportListCollector(this.dialog, (d_2)continuation);
		dialog.scope = value;
		return (d_2<s_2>)(d_2)dialog;
	}

	@Override
	public final Object f(Object value, Object completion) {
		// Any argument that is not a ReportOptionsResult fails this cast with a
		// ClassCastException, while null passes through.
		return ((ReportListCollector)(Object)i((ReportOptionsResult)value, (d_2)completion)).l(s_2.a);
	}

	@Override
	public final Object l(Object value) {
		lx.b_2.c();
		n_2.b(value);
		// On an instance that i did not prepare, scope is still null, so null is what reaches the
		// handler.
		ReportOptionsResult state = (ReportOptionsResult)this.scope;
		ReportUserFragment reportUserFragment = this.dialog;
		ReportUserFragment.handleOptionViewState(reportUserFragment, state);
		return s_2.a;
	}
}
