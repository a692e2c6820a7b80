import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Shows a splash, then a main menu leading to a sound list and an about form; this MIDlet handles
 * the commands of all those screens.
 */
public class othkur extends MIDlet implements CommandListener {
	// Players started for each sound, kept so the stop command can stop them
	private Player kPlayer;
	private Player sbaPlayer;
	private Player masaPlayer;
	private Player s112Player;
	private Player s113Player;
	private Player s114Player;

	// Playback errors are ignored in the sound methods below
	public void k() {
		try{  
			  InputStream i=this.getClass().getResourceAsStream("/s/k.amr");  
			  
			  // Each call first closes the player of the previous call, so one player at most
			  // plays this sound and the matching stop method reaches it.
			  if (kPlayer != null) {
			  	kPlayer.close();
			  	kPlayer = null;
			  }
			  kPlayer= Manager.createPlayer(i, "audio/amr");  
			  kPlayer.start();              
			}catch(IOException e){
			}catch(MediaException e){
			}
	}
	

	public void stopK() {
		try{  
			  // Still null if the sound has never been started; stopping then does nothing.
			  if (kPlayer != null) {
			  	kPlayer.stop();
			  }
			}catch(MediaException e){
			}
	}
	
	public void sba() {
		try{  
			  InputStream i=this.getClass().getResourceAsStream("/s/sba.amr");  
			  
			  if (sbaPlayer != null) {
			  	sbaPlayer.close();
			  	sbaPlayer = null;
			  }
			  sbaPlayer= Manager.createPlayer(i, "audio/amr");  
			  sbaPlayer.start();              
			}catch(IOException e){
			}catch(MediaException e){
			}
	}
	

	public void stopSba() {
		try{  
			  if (sbaPlayer != null) {
			  	sbaPlayer.stop();
			  }
			}catch(MediaException e){
			}
	}
	
	public void masa() {
		try{  
			  InputStream i=this.getClass().getResourceAsStream("/s/masa.amr");  
			  
			  if (masaPlayer != null) {
			  	masaPlayer.close();
			  	masaPlayer = null;
			  }
			  masaPlayer= Manager.createPlayer(i, "audio/amr");  
			  masaPlayer.start();              
			}catch(IOException e){
			}catch(MediaException e){
			}
	}
	

	public void stopMasa() {
		try{  
			  if (masaPlayer != null) {
			  	masaPlayer.stop();
			  }
			}catch(MediaException e){
			}
	}
	
	public void s112() {
		try{  
			  InputStream i=this.getClass().getResourceAsStream("/s/112.amr");  
			  
			  if (s112Player != null) {
			  	s112Player.close();
			  	s112Player = null;
			  }
			  s112Player= Manager.createPlayer(i, "audio/amr");  
			  s112Player.start();              
			}catch(IOException e){
			}catch(MediaException e){
			}
	}
	
	public void stopS112() {
		try{  
			  if (s112Player != null) {
			  	s112Player.stop();
			  }
			}catch(MediaException e){
			}
	}
	
	public void s113() {
		try{  
			  InputStream i=this.getClass().getResourceAsStream("/s/113.amr");  
			  
			  if (s113Player != null) {
			  	s113Player.close();
			  	s113Player = null;
			  }
			  s113Player= Manager.createPlayer(i, "audio/amr");  
			  s113Player.start();              
			}catch(IOException e){
			}catch(MediaException e){
			}
	}
	
	public void stopS113() {
		try{  
			  if (s113Player != null) {
			  	s113Player.stop();
			  }
			}catch(MediaException e){
			}
	}
	
	public void s114() {
		try{  
			  InputStream i=this.getClass().getResourceAsStream("/s/114.amr");  
			  
			  if (s114Player != null) {
			  	s114Player.close();
			  	s114Player = null;
			  }
			  s114Player= Manager.createPlayer(i, "audio/amr");  
			  s114Player.start();              
			}catch(IOException e){
			}catch(MediaException e){
			}
	}
	
	public void stopS114() {
		try{  
			  if (s114Player != null) {
			  	s114Player.stop();
			  }
			}catch(MediaException e){
			}
	}
	
	/**
	 * Set by pauseApp and read in startApp to tell a resume from the first start.
	 */
	private boolean paused;

	private List soundList;
	private SplashCanvas splashScreen;
	private Form aboutForm;
	private StringItem aboutText;
	private TextField websiteField;
	private List mainMenu;
	private Command exitCommand;
	private Command itemCommand;
	private Command stopCommand;
	private Command okCommand;
	private Command backCommand;
	private Command screenCommand;
	private Image soundIcon;
	private Image splashImage;
	private Image exitIcon;
	private Image aboutIcon;

	/**
	 * The constructor.
	 */
	public othkur() {
		paused = false;
	}

	/**
	 * Performs an action assigned to the Mobile Device - MIDlet Started point.
	 */
	public void startMIDlet() {
		// The app opens on the splash; its dismiss command leads to the main menu.
		switchDisplayable(null, getSplashScreen());
	}
	
	/**
	 * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
	 */
	public void resumeMIDlet() {
	}
	
	/**
	 * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
	 * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
	 * @param nextDisplayable the Displayable to be set
	 */
	public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
		Display display = getDisplay();

		// With an alert, the alert is shown first and nextDisplayable follows once it is
		// dismissed.
		if (alert == null) {
				display.setCurrent(nextDisplayable);
		} else {
				display.setCurrent(alert, nextDisplayable);
		}
	}
	
	/**
	 * Called by a system to indicted that a command has been invoked on a particular displayable.
	 * The method is generated for all commands in the design.
	 * @param command the Command that was invoked
	 * @param displayable the Displayable where the command was invoked 
	 */
	public void commandAction(Command command, Displayable displayable) {
		// Dispatch is by screen first, then by command; any pair not matched here is ignored.
		if (displayable == aboutForm) {
			if (command == backCommand) {
				switchDisplayable(null, getMainMenu());
				return;
			}
		}  else if (displayable == soundList) {
			if (command == List.SELECT_COMMAND) {
				soundListAction();
				return;
			} else if (command == backCommand) {
				switchDisplayable(null, getMainMenu());
				return;
			} else if (command == okCommand) {
				// Indexes follow the append order in getSoundList; reordering those entries requires
				// changing these checks too.
				if (soundList.isSelected(0)) {
					sba();
				}
				if (soundList.isSelected(1)) {
					masa(); 
				}
				if (soundList.isSelected(2)) {
					k();
				}
				if (soundList.isSelected(3)) {
					s112();
				}
				if (soundList.isSelected(4)) {
					s113();
				}
				if (soundList.isSelected(5)) {
					s114();
				}
			} else if (command == stopCommand) {
				// Every player is stopped, whether or not its sound was started.
				stopK();
				stopSba();
				stopMasa();
				stopS112();
				stopS113();
				stopS114();
				return;
			}
		}  else if (displayable == mainMenu) {
			if (command == List.SELECT_COMMAND) {
				mainMenuAction();
				return;
			}
		}  else if (displayable == splashScreen) {
			// This command comes both from a key or pointer press and from the splash timer.
			if (command == SplashCanvas.DISMISS_COMMAND) {
				switchDisplayable(null, getMainMenu());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of exitCommand component.
	 * @return the initialized component instance
	 */
	public Command getExitCommand() {
		// The getters below build their object on the first call and return the same instance
		// afterwards.
		if (exitCommand == null) {
			exitCommand = new Command("Exit", Command.EXIT, 0);
		}
		return exitCommand;
	}
	
	/**
	 * Returns an initiliazed instance of itemCommand component.
	 * @return the initialized component instance
	 */
	public Command getItemCommand() {
		if (itemCommand == null) {
			itemCommand = new Command("الكرسي", Command.ITEM, 0);
		}
		return itemCommand;
	}
	
	/**
	 * Returns an initiliazed instance of soundList component.
	 * @return the initialized component instance
	 */
	public List getSoundList() {
		if (soundList == null) {
			soundList = new List("الأذكار الصوتية", List.IMPLICIT);
			soundList.append("أذكار الصباح", getSoundIcon());
			soundList.append("أذكار المساء", getSoundIcon());
			soundList.append("آية الكرسي", getSoundIcon());
			soundList.append("سورة الإخلاص", getSoundIcon());
			soundList.append("سورة الفلق", getSoundIcon());
			soundList.append("سورة الناس", getSoundIcon());
			soundList.addCommand(getOkCommand());
			soundList.addCommand(getStopCommand());
			soundList.addCommand(getBackCommand());
			soundList.setCommandListener(this);
			soundList.setFitPolicy(List.TEXT_WRAP_ON);
			soundList.setSelectCommand(null);
			// The array length must equal the six entries appended above, or List throws
			// IllegalArgumentException.
			soundList.setSelectedFlags(new boolean[] {true,true,true,true,true,true});
		}
		return soundList;
	}
	
	/**
	 * Performs an action assigned to the selected list element in the soundList component.
	 */
	public void soundListAction() {
		List firstList = getSoundList();
		String selectedString = firstList.getString(firstList.getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("أذكار الصباح")) {
			} else if (selectedString.equals("أذكار المساء")) {
			} else if (selectedString.equals("آية الكرسي")) {
				} else if (selectedString.equals("سورة الإخلاص")) {
				} else if (selectedString.equals("سورة الفلق")) {
				} else if (selectedString.equals("سورة الناس")) {
				} 
		}
	}
	
	/**
	 * Returns an initiliazed instance of stopCommand component.
	 * @return the initialized component instance
	 */
	public Command getStopCommand() {
		if (stopCommand == null) {
			stopCommand = new Command("إيقاف", Command.ITEM, 0);
		}
		return stopCommand;
	}
	
	/**
	 * Returns an initiliazed instance of soundIcon component.
	 * @return the initialized component instance
	 */
	public Image getSoundIcon() {
		// If loading fails the field stays null, so null is returned, entries get no icon, and the
		// next call tries again.
		if (soundIcon == null) {
			try {
				soundIcon = Image.createImage("/Sound1.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return soundIcon;
	}
	
	/**
	 * Returns an initiliazed instance of splashScreen component.
	 * @return the initialized component instance
	 */
	public SplashCanvas getSplashScreen() {
		if (splashScreen == null) {
			splashScreen = new SplashCanvas(getDisplay());
			splashScreen.setTitle("");
			splashScreen.setCommandListener(this);
			splashScreen.setFullScreenMode(true);
			splashScreen.setImage(getSplashImage());
			// Overrides the 5000 ms default so the splash closes itself after 3 seconds.
			splashScreen.setDelay(3000);
		}
		return splashScreen;
	}
	
	/**
	 * Returns an initiliazed instance of splashImage component.
	 * @return the initialized component instance
	 */
	public Image getSplashImage() {
		if (splashImage == null) {
			try {
				splashImage = Image.createImage("/mosque.jpg");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return splashImage;
	}
	
	/**
	 * Returns an initiliazed instance of okCommand component.
	 * @return the initialized component instance
	 */
	public Command getOkCommand() {
		if (okCommand == null) {
			okCommand = new Command("استماع", Command.ITEM, 0);
		}
		return okCommand;
	}
	
	/**
	 * Returns an initiliazed instance of exitIcon component.
	 * @return the initialized component instance
	 */
	public Image getExitIcon() {
		if (exitIcon == null) {
			try {
				exitIcon = Image.createImage("/exit.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return exitIcon;
	}
	
	/**
	 * Returns an initiliazed instance of backCommand component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand() {
		if (backCommand == null) {
			backCommand = new Command("رجوع", Command.BACK, 0);
		}
		return backCommand;
	}
	
	/**
	 * Returns an initiliazed instance of aboutForm component.
	 * @return the initialized component instance
	 */
	public Form getAboutForm() {
		if (aboutForm == null) {
			// Items appear in array order, the text above the website field.
			aboutForm = new Form("حول", new Item[] { getAboutText(), getWebsiteField() });
			aboutForm.addCommand(getBackCommand());
			aboutForm.setCommandListener(this);
		}
		return aboutForm;
	}
	
	/**
	 * Returns an initiliazed instance of aboutText component.
	 * @return the initialized component instance
	 */
	public StringItem getAboutText() {
		if (aboutText == null) {
			aboutText = new StringItem("", "برنامج ذاكر\nv1.0\nأذكار الصباح والمساء بالصوت\nالبرنامج مجاني\nبرمجة: فلان\nبرعاية:شركة مثال\n", Item.BUTTON);
			aboutText.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER);
		}
		return aboutText;
	}
	
	/**
	 * Returns an initiliazed instance of aboutIcon component.
	 * @return the initialized component instance
	 */
	public Image getAboutIcon() {
		if (aboutIcon == null) {
			try {
				aboutIcon = Image.createImage("/about.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return aboutIcon;
	}
	
	/**
	 * Returns an initiliazed instance of mainMenu component.
	 * @return the initialized component instance
	 */
	public List getMainMenu() {
		if (mainMenu == null) {
			mainMenu = new List("القائمة", List.IMPLICIT);
			mainMenu.append("الأذكار الصوتية", getSoundIcon());
			mainMenu.append("حول البرنامج", getAboutIcon());
			mainMenu.append("خروج", getExitIcon());
			mainMenu.setCommandListener(this);
			// Three flags for the three entries above; a different length throws
			// IllegalArgumentException.
			mainMenu.setSelectedFlags(new boolean[] {false,false,false});
		}
		return mainMenu;
	}
	
	/**
	 * Performs an action assigned to the selected list element in the mainMenu component.
	 */
	public void mainMenuAction() {
		// Dispatch is by the entry text, so these strings must match those appended in getMainMenu
		// exactly.
		String stringToComp = getMainMenu().getString(getMainMenu().getSelectedIndex());
		if (stringToComp != null) {
			if (stringToComp.equals("الأذكار الصوتية")) {
				switchDisplayable(null, getSoundList());
			} else if (stringToComp.equals("حول البرنامج")) {
				switchDisplayable(null, getAboutForm());
			} else if (stringToComp.equals("خروج")) {
				exitMIDlet();
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of websiteField component.
	 * @return the initialized component instance
	 */
	public TextField getWebsiteField() {
		if (websiteField == null) {
			// The initial text has 20 characters, within the maximum size of 28; text longer than
			// that maximum makes TextField throw IllegalArgumentException.
			websiteField = new TextField("", "www.app-site.example", 28, TextField.URL);
			websiteField.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER);
		}
		return websiteField;
	}
	
	/**
	 * Returns an initiliazed instance of screenCommand component.
	 * @return the initialized component instance
	 */
	public Command getScreenCommand() {
		if (screenCommand == null) {
			screenCommand = new Command("عرض النص", Command.SCREEN, 0);
		}
		return screenCommand;
	}
	
	/**
	 * Returns a display instance.
	 * @return the display instance.
	 */
	public Display getDisplay () {
		// The same Display is returned on every call for this MIDlet, so DisplayPalette caches a
		// single palette for it.
		return Display.getDisplay(this);
	}
	
	/**
	 * Exits MIDlet.
	 */
	public void exitMIDlet() {
		switchDisplayable (null, null);
		// notifyDestroyed ends the MIDlet without the platform calling destroyApp, so destroyApp
		// is called here first.
		destroyApp(true);
                notifyDestroyed();
	}

	/**
	 * Called when MIDlet is started.
	 * Checks whether the MIDlet have been already started and starts or resumes the MIDlet.
	 */
	public void startApp() {
		// startApp runs again after each pause; only the first run shows the splash.
		if (paused) {
			resumeMIDlet ();
		} else {
			startMIDlet ();
		}
		paused = false;
	}

	/**
	 * Called when MIDlet is paused.
	 */
    public void pauseApp() {
		paused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released. 
     */
    public void destroyApp(boolean unconditional) {
		// Players still open are closed, so no sound outlives the MIDlet.
		if (kPlayer != null) {
			kPlayer.close();
		}
		if (sbaPlayer != null) {
			sbaPlayer.close();
		}
		if (masaPlayer != null) {
			masaPlayer.close();
		}
		if (s112Player != null) {
			s112Player.close();
		}
		if (s113Player != null) {
			s113Player.close();
		}
		if (s114Player != null) {
			s114Player.close();
		}
    }
	
}
