/*
 * Models a push notification: a body with display text, sound, light and vibration flags and an
 * after_open value, plus an extra pair of message type and value. The same ExtraBean type serves
 * both as the top-level extra and as the body's custom field, so both places carry the same two
 * keys. Every field is read through getters only.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

/**
 * PushBean is Serializable, and its nested classes implement Serializable too.
 */
public class PushBean implements Serializable{
	private static final long serialVersionUID = -1888432984483228184L;
	private ExtraBean extra;
	private PushBodyBean body;

	public ExtraBean getExtra() {
		return extra;
	}
	public PushBodyBean getBody() {
		return body;
	}
	/**
	 * Static nested classes, unlike the inner classes in the other beans. They hold no reference
	 * to a PushBean and can be created on their own.
	 */
	public static class PushBodyBean implements Serializable{
		private String ticker;
		private String title;
		private String text;
		private String after_open;
		private boolean play_vibrate;
		private boolean play_lights;
		private boolean play_sound;
		private ExtraBean custom;
		public String getTicker() {
			return ticker;
		}
		public String getTitle() {
			return title;
		}
		public String getText() {
			return text;
		}
		public String getAfter_open() {
			return after_open;
		}
		public boolean isPlay_sound() {
			return play_sound;
		}
		public boolean isPlay_lights() {
			return play_lights;
		}
		public boolean isPlay_vibrate() {
			return play_vibrate;
		}
		public ExtraBean getCustom() {
			return custom;
		}
		
	}
	public static class ExtraBean implements Serializable{
		private String messageType;
		private String messageValue;
		public String getMessageType() {
			return messageType;
		}
		public String getMessageValue() {
			return messageValue;
		}
		@Override
		public String toString() {
			return "ExtraBean{" +
					"messageType='" + messageType + '\'' +
					", messageValue='" + messageValue + '\'' +
					'}';
		}
	}



}
