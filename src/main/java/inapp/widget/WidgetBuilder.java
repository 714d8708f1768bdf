/*
 * Turns one InAppWidget description into an Android View. createWidget picks a creator class by
 * the widget's view type, and that creator builds the view from the shared ViewCreationMeta. The
 * view then gets an offset id, clickability, the widget's properties and focusability taken from
 * its style. addActionToWidget next attaches the widget's actions and, for focusable views only, a
 * focus listener that reports focus gains and restyles the view on every focus change. Exceptions
 * thrown by the creators pass straight out of createWidget.
 */
package inapp.widget;

import android.view.View;
import android.widget.RelativeLayout;

import app.core.logger.Logger;
import app.core.model.Dimensions;
import app.inapp.Axis;
import app.inapp.ComponentType;
import app.inapp.internal.ViewHelper;
import app.inapp.model.InAppWidget;
import app.inapp.model.ViewCreationMeta;
import app.inapp.view.ViewUtils;
import app.inapp.widget.ButtonWidget;
import app.inapp.widget.CloseButtonWidget;
import app.inapp.widget.ImageWidgetCreator;
import app.inapp.widget.RatingWidgetCreator;
import app.inapp.widget.TextWidget;
import app.inapp.widget.VideoWidget;

import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException;
import com.moengage.inapp.internal.exceptions.ImageNotFoundException;
import com.moengage.inapp.internal.exceptions.VideoNotFoundException;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds various widgets with the provided configuration.
 */
public final class WidgetBuilder {
    /**
     * Shared by every creator built in createWidget and by the focus listener, which reads the
     * logger, context and payload from it when focus changes.
     */
    private final ViewCreationMeta meta;
    private final String tag;

    public WidgetBuilder(ViewCreationMeta widgetBuilderMeta) {
        meta = widgetBuilderMeta;
        // Prefix for every log message written by this builder and its focus listeners.
        tag = "InApp_9.1.0_WidgetBuilder";
    }

    /**
     * Creates a widget on the basis of the provided properties, the widget can be a text view,
     * image view, close button, etc
     *
     * @param widget: contains the properties for the widget
     * @param parentOrientation: contains the orientation of the parent view
     * @param primaryContainer: the parents container
     * @param toExclude: Dimensions to exclude from the total width and height
     * @param inAppView: the in-app view of the widget
     * @param updateStartFocusView: callback for updating start focus view
     *
     * @return a widget as [View]
     * @throws CouldNotCreateViewException: if the widget cannot be created
     */
    public View createWidget(
            InAppWidget widget,
            Axis parentOrientation,
            RelativeLayout primaryContainer,
            Dimensions toExclude,
            View inAppView,
            Function1<? super View, Unit> updateStartFocusView
    ) throws CouldNotCreateViewException, ImageNotFoundException, VideoNotFoundException, IOException {
        Logger.log$default(meta.getSdkInstance().logger, 0, null, null,
                () -> tag + " createWidget() : Creating widget:" + widget, 7, null);
        Logger.log$default(meta.getSdkInstance().logger, 0, null, null,
                () -> tag + " createWidget() : toExclude: " + toExclude, 7, null);

        View view;
        // Each branch builds a fresh creator for this one widget. TEXT and FEEDBACK_TEXT share the
        // text creator, and RATING and CUSTOM_RATING share the rating creator, differing only in
        // the ComponentType passed to it.
        switch (widget.getViewType()) {
            case TEXT:
            case FEEDBACK_TEXT:
                view = new TextWidget(
                        meta,
                        updateStartFocusView
                ).createView(widget, parentOrientation, toExclude);
                break;
            case IMAGE:
                view = new ImageWidgetCreator(
                        meta,
                        primaryContainer
                ).createView(widget, parentOrientation, toExclude);
                break;
            case BUTTON:
                view = new ButtonWidget(
                        meta,
                        updateStartFocusView
                ).createView(widget, parentOrientation, toExclude);
                break;
            case RATING:
                view = new RatingWidgetCreator(
                        meta,
                        ComponentType.RATING, inAppView
                ).createView(widget, parentOrientation, toExclude);
                break;

            case VIDEO:
                view = new VideoWidget(meta, primaryContainer)
                        .createView(widget, parentOrientation, toExclude);
                break;

            case CUSTOM_RATING:
                view = new RatingWidgetCreator(
                        meta,
                        ComponentType.CUSTOM_RATING, inAppView)
                        .createView(widget, parentOrientation, toExclude);
                break;

            case CLOSE_BUTTON:
                view = new CloseButtonWidget(
                        meta
                )
                        .createView(widget, parentOrientation, toExclude);
                break;
            default:
                // Any view type without a branch fails here instead of returning a null view.
                throw new NoWhenBranchMatchedException();
        }

        // Widget ids are shifted by 30000, so widget id 5 becomes view id 30005. Any lookup of
        // this view by id needs the same offset.
        view.setId(widget.getId() + 30_000);
        view.setClickable(true);

        // Runs after the creator has finished, so these properties are applied on top of whatever
        // the creator set.
        ViewUtils.applyProperties(
                meta.getSdkInstance(),
                view,
                widget.getProperties()
        );

        // Must come before addActionToWidget, which reads view.isFocusable() to decide whether to
        // attach the focus listener. If this step moved after it, no focusable widget would get
        // one.
        boolean isFocusable = widget.getComponent().getStyle().isFocusable();
        view.setFocusable(isFocusable);
        view.setFocusableInTouchMode(isFocusable);

        addActionToWidget(view, widget, inAppView);
        // Runs last, after the id, properties, focus state and actions are all set.
        ViewHelper.configureView(view);

        return view;
    }

    /**
     * Wires the widget's actions and the in-app payload to the view, then, only if the view is
     * already focusable, adds a listener tied to the in-app root view.
     */
    private void addActionToWidget(
            View view,
            InAppWidget inAppWidget,
            View inAppView
    ) {
        Logger.log$default(meta.getSdkInstance().logger, 0, null, null,
                () -> tag + " addActionToWidget() : adding action to inAppWidget:" + inAppWidget, 7, null);
        ViewUtils.addAction(
                meta.getSdkInstance(),
                view,
                inAppWidget.getActions(),
                inAppView,
                meta.getPayload()
        );

        if (view.isFocusable()) {
            Logger.log$default(meta.getSdkInstance().logger, 0, null, null,
                    () -> tag + " addActionToWidget() : adding focus change listener", 7, null);
            // On a focus gain, handleFocusGained runs first. updateFocusStyle then runs on both
            // gain and loss, so the view's style follows every change.
            view.setOnFocusChangeListener((view1, hasFocus) -> {
                try {
                    Logger.log$default(meta.getSdkInstance().logger, 0, null, null,
                            () -> tag + " onFocusChange() : hasFocus: " + hasFocus, 7, null);

                    if (hasFocus) {
                        ViewUtils.handleFocusGained(
                                meta.getContext(),
                                meta.getSdkInstance(),
                                view1,
                                inAppView,
                                meta.getPayload()
                        );
                    }

                    ViewUtils.updateFocusStyle(
                            meta.getSdkInstance(),
                            view1,
                            inAppWidget,
                            hasFocus
                    );
                } catch (Throwable e) {
                    Logger.log$default(meta.getSdkInstance().logger, 1, e, null,
                            () -> tag + " onFocusChange() :", 4, null);
                }
            });
        }
    }
}
