/*
 * Four actions, View, Modify, Template and Sign, held in lists.
 */
package com.beldaro.acord.model.shared;

public enum SBNAction {
	
	View,
	Modify,
	Template,
	Sign
}
