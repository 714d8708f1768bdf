// Stand-in for the MoEngage SDK (not served by any registry): the display rules a self-handled in-app campaign carries;
// the project's app.inapp2.SelfHandledCampaign only keeps, compares and prints it.
package rules;

public final class DisplayRules {
}
