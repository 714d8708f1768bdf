/*
 * Merges notification settings from the API with a locally stored list into one entry for each
 * NotificationType other than unknown, in the order of NotificationType.values(). API items and
 * stored items are each indexed by event id, and each type's slug is looked up in both maps.
 * Checked prefers the stored entry, title prefers the API entry, and active comes only from the
 * API. Defaults are true, "" and false.
 */
package com.telvora.repository.models.mapped;

import app.content.NotificationType;

import com.telvora.repository.models.api.notificationsettings.NotificationSettingsItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationSettingsMapper implements Mapper<List<NotificationSettingsItem>, List<NotificationSettings>> {

	/**
	 * Stored settings read on every mapFrom call. It must not be null, because it is iterated
	 * without a check.
	 */
	private final List<NotificationSettings> storedNotificationSettingsList;

	public NotificationSettingsMapper(List<NotificationSettings> storedNotificationSettingsList)
	{
		this.storedNotificationSettingsList = storedNotificationSettingsList;
	}
	@Override
	public List<NotificationSettings> mapFrom(List<NotificationSettingsItem> t)
	{
		//api response list
		Map<String, NotificationSettings> notificationMap = new LinkedHashMap<>();

		// A null API list counts as empty, and the result still holds one entry per type, filled
		// from stored values or defaults.
		if(t!=null)
		{
			for (NotificationSettingsItem settingsItem : t) {
				NotificationSettings settings = new NotificationSettings();

				String eventName = settingsItem.getEventName();
				settings.setTitle(eventName != null ? eventName : "");
				String eventId = settingsItem.getEventID();
				settings.setEventId(eventId != null ? eventId : "");
				settings.setAssetType(settingsItem.getAssetType());
				Boolean isActive = settingsItem.isActive();
				settings.setActive(isActive != null ? isActive : Boolean.FALSE);

				// Items with the same event id overwrite each other, so the last one wins. Items
				// with no id all collapse onto the "" key.
				notificationMap.put(settings.getEventId(), settings);
			}
		}

		List<NotificationSettings> notificationList = new ArrayList<>();

		Map<String, NotificationSettings> localNotificationMap = new LinkedHashMap<>();

		// Same keying for stored settings: duplicate event ids keep the last entry.
		for(NotificationSettings settings : this.storedNotificationSettingsList)
		{
			localNotificationMap.put(settings.getEventId(), settings);
		}

		for(NotificationType notificationType : NotificationType.values())
		{
			if(notificationType!= NotificationType.unknown)
			{
				NotificationSettings settings = new NotificationSettings();
				settings.setEventId(notificationType.getSlug());
				settings.setAssetType(notificationType.getGroup());

				// stored choice wins over the api one, unknown choices default to checked
				Boolean checked;
				if(localNotificationMap.containsKey(notificationType.getSlug()))
				{
					NotificationSettings localSettings = localNotificationMap.get(notificationType.getSlug());
					// A stored entry with a null checked value gives TRUE here and does not fall
					// through to the API value.
					checked = localSettings != null && localSettings.isChecked() != null ? localSettings.isChecked() : Boolean.TRUE;
				}
				else if(notificationMap.containsKey(notificationType.getSlug()))
				{
					NotificationSettings apiSettings = notificationMap.get(notificationType.getSlug());
					checked = apiSettings != null && apiSettings.isChecked() != null ? apiSettings.isChecked() : Boolean.TRUE;
				}
				else
				{
					checked = true;
				}

				settings.setChecked(checked);

				String title;
				// Title uses the opposite precedence to checked: API first, then stored. Example:
				// API "Goals" and stored "Old" give "Goals".
				if (notificationMap.containsKey(notificationType.getSlug())) {
					NotificationSettings apiSettings = notificationMap.get(notificationType.getSlug());
					title = apiSettings != null && apiSettings.getTitle() != null ? apiSettings.getTitle() : "";
				}
				else if (localNotificationMap.containsKey(notificationType.getSlug())) {
					NotificationSettings localSettings = localNotificationMap.get(notificationType.getSlug());
					title = localSettings != null && localSettings.getTitle() != null ? localSettings.getTitle() : "";
				}
				else
				{
					title = "";
				}

				settings.setTitle(title);

				boolean active;
				// Stored entries never set active. A type missing from the API, or with a null
				// flag, gets false.
				if (notificationMap.containsKey(notificationType.getSlug())) {
					NotificationSettings apiSettings = notificationMap.get(notificationType.getSlug());
					active = apiSettings != null && apiSettings.isActive() != null && apiSettings.isActive();
				}
				else
				{
					active = false;
				}
				settings.setActive(active);

				notificationList.add(settings);
			}
		}

		return notificationList;
	}
}
