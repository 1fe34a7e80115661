/*
 * Asks the game server whether this app version may go on and, on a plain "Ok" reply, starts the
 * given intent with the flag added as an extra; any other outcome shows a toast instead. Creating
 * the object is what starts the check, because the constructor resets the server address and calls
 * CONNECT_START at once. MyTaskConnect shows a progress dialog, sends one JSON message and reads
 * one reply on a background thread, then passes the reply to answer_connect on the UI thread. If
 * the current address can't be reached, the task switches the address stored in Pref to the other
 * server and tries once more.
 */
package ru.dorvivia.game_hurry_up;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class Check_Connect {

	
	 MyTaskConnect myTaskConnect;
	 Context ctx;
	 Intent intent;
	 int flag;
	
	
	public Check_Connect(Context ctx, Intent intent, int flag) {
	this.ctx=ctx;
	this.intent=intent;
	this.flag=flag;
	// Each new check starts from the first server address, so a switch made by an earlier check
	// does not carry over.
	Pref.getInstance(ctx).setIP_SERVER(Pref.getInstance(this.ctx).IP_SERVER1);
	CONNECT_START();
	}

	
	public void CONNECT_START() {
		JSONObject ms = new JSONObject();
		try {
			// The request is {"command":"check_rate_board","version":<text of R.string.version>},
			// serialized with toString.
			ms.put("command","check_rate_board");
			ms.put("version", ctx.getResources().getText(R.string.version).toString());
	       myTaskConnect = new MyTaskConnect(Pref.getInstance(ctx).getIP_SERVER(), Pref.getInstance(ctx).SERVER_PORT, ms.toString());
	       myTaskConnect.execute();
		} catch (JSONException e) {
		
		}
	}

	
	/**
	 * Picks one of three outcomes: exactly "Ok" starts the activity; any other non-empty text,
	 * including the "UnknownHostException: ..." string built in doInBackground, shows the update
	 * warning; null or empty, which any IOException leaves behind, shows the server-unavailable
	 * error.
	 */
	public void answer_connect(String str){
	myTaskConnect=null;
		
		if (str!=null&&!str.isEmpty()){
		
			if (str.equals("Ok")){
				intent.putExtra("flag", flag);
			ctx.startActivity(intent);
				
			}else {
				CustomToast.makeText(ctx, "Упс...\nНеобходимо сначала обновить приложение", Toast.LENGTH_LONG, "warning").show();	
			}
		
		}else{
		CustomToast.makeText(ctx, "Сервер временно не доступен, попробуйте не много позже.", Toast.LENGTH_SHORT, "error").show();
		}
		
	}
	
	
	public class  MyTaskConnect extends AsyncTask<Void, Void, String> {
		String dstAddress;
		int dstPort;
		String msgToServer;
		/**
		 * Starts as "", so every IOException path returns an empty reply.
		 */
		String response = "";
		 private ProgressDialog progressDialog;

		
		MyTaskConnect(String addr, int port, String msgTo) {
			dstAddress = addr;
			dstPort = port;
			msgToServer = msgTo;
			

		}

		@Override
		protected String doInBackground(Void... arg0) {

			Socket socket = null;
			DataOutputStream dataOutputStream = null;
			DataInputStream dataInputStream = null;

			try {
				
				// probe the current server; if it does not answer, switch to the other one
				try {
				SocketAddress socketAddress = new InetSocketAddress(dstAddress, dstPort);
				 socket = new Socket();
				 // The probe waits at most 3000 ms to connect; on success that socket is closed
				 // and a new one is opened with the two-argument constructor.
				 socket.connect(socketAddress , 3000);
				if (socket.isConnected()){
				progressDialog.dismiss();
				socket.close();
				socket = new Socket(dstAddress, dstPort); }
				
				} catch (Exception e) {
				// Toggles between IP_SERVER1 and IP_SERVER2 and retries once; if this second
				// connect also fails, the exception reaches the outer catches.
				if (Pref.getInstance(ctx).getIP_SERVER().equals(Pref.getInstance(ctx).IP_SERVER1)){
					Pref.getInstance(ctx).setIP_SERVER(Pref.getInstance(ctx).IP_SERVER2);
				}else{
				Pref.getInstance(ctx).setIP_SERVER(Pref.getInstance(ctx).IP_SERVER1);
				}
				dstAddress= Pref.getInstance(ctx).getIP_SERVER();
				 socket = new Socket(dstAddress, dstPort);
				}
				  
				  if(socket!=null){
				    // readUTF blocks for at most 10 s; a timeout is an IOException, so the reply
				    // stays "".
				    socket.setSoTimeout(10000);
				    dataOutputStream = new DataOutputStream(
						
						socket.getOutputStream());
				    dataInputStream = new DataInputStream(
				      socket.getInputStream());
				    if (msgToServer!=null){
				    // writeUTF sends a two-byte length followed by modified UTF-8, and readUTF
				    // expects the same framing back from the server.
				    dataOutputStream.writeUTF(msgToServer);
				    dataOutputStream.flush();
				    }
				    
				    response = dataInputStream.readUTF();
				  

				  		  
				 
				  }
				  
				   

				 
				}catch(UnknownHostException e){
					response = "UnknownHostException: " + e.toString();
					 } catch (IOException e) {
				  
				 } finally {
				  if (socket != null) {
				   try {
				    socket.close();
				   } catch (IOException e) {
				   }
				  }
				  if (dataOutputStream != null) {
						   try {
						    dataOutputStream.close();
						   } catch (IOException e) {
						   }
						  }
				  if (dataInputStream != null) {
				   try {
				    dataInputStream.close();
				   } catch (IOException e) {
				   }
				  }
				 }
				 

			
		

			return response;
			
		}

		@Override
		protected void onCancelled() {
		
			super.onCancelled();
			answer_connect(response);	
		}

		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is indeterminate and can't be cancelled by the user; onPostExecute
			// dismisses it.
			progressDialog =  ProgressDialog.show(
					ctx, "Информация","Идет поиск сервера...",true,false);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				progressDialog.dismiss();
				} catch (Exception e) {}
			// Passes the field rather than result, but both hold the same string because
			// doInBackground returns response.
			answer_connect(response);
		}
		
		
	}
}
