/*
 * Wraps a SignUpViewModel, two ints and nine strings, all fixed at construction in public final
 * fields. Calling invoke passes them to the static SignUpViewModel.onMembershipLoaded in
 * constructor order, with the response appended, and returns that method's result. The object can
 * therefore be handed over as a callback that receives only the response yet still reaches the
 * view model with the captured values.
 */
package app.contact;

import com.telvora.repository.models.api.membership.MembershipResponse;

import app.functions.l_2;

public final class MembershipResponseHandler
    implements l_2 {

	public final SignUpViewModel viewModel;

	public final int numberOne;

	public final int numberTwo;

	public final String firstText;

	public final String secondText;

	public final String thirdText;

	public final String fourthText;

	public final String fifthText;

	public final String sixthText;

	public final String seventhText;

	public final String eighthText;

	public final String ninthText;

	public MembershipResponseHandler(SignUpViewModel viewModel, int numberOne, int numberTwo, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText) {
		this.viewModel = viewModel;
		this.numberOne = numberOne;
		this.numberTwo = numberTwo;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.sixthText = sixthText;
		this.seventhText = seventhText;
		this.eighthText = eighthText;
		this.ninthText = ninthText;
	}

	@Override
	public final Object invoke(Object response) {
		// The cast throws ClassCastException if the argument is not a MembershipResponse.
		return SignUpViewModel.onMembershipLoaded(this.viewModel, this.numberOne,
				this.numberTwo, this.firstText, this.secondText, this.thirdText,
				this.fourthText, this.fifthText, this.sixthText, this.seventhText,
				this.eighthText, this.ninthText, (MembershipResponse) response);
	}
}
