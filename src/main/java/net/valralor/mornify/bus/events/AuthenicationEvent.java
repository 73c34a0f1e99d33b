/*
 * Event carrying one login state, LOGIN, LOGOUT or FAIL, set at construction and exposed
 * read-only.
 */
package net.valralor.mornify.bus.events;

public class AuthenicationEvent {

	public enum LoginState{LOGIN, LOGOUT, FAIL}


	
	private LoginState mLoginState;


	
	public AuthenicationEvent(LoginState loginState){
		mLoginState=loginState;
	}

	public LoginState getLoginState() {
		return mLoginState;
	}

	

}
