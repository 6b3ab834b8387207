package app.gambling.mission

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badge2.MissionRepository
import app.data.repository.FullScopeFlags
import app.lesson.download2.UserLearnDataUploader
import app.util.CourseManager
import com.dorsara.cn.network.Award
import com.dorsara.cn.network.BetClaimReturnObj
import com.dorsara.cn.network.TaskBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamblingViewModel : ViewModel() {

    /**
     * Read once when the view model is created, so a later course change is not picked up here.
     */
    val cid = CourseManager.getCurrentCourseId()

    val missionRepo = MissionRepository()

    fun claimGambling(
        context: Context,
        stateCb: (Int, Award?) -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            // Without a gambling mission no upload runs and state 4 is reported with no award.
            if (missionRepo.getGamblingMission() == null){
                stateCb(4, null)
            }else{
                val spec = TaskBlock(
                    resultHandler = { res: BetClaimReturnObj ->
                        missionRepo.handleClaimBet(res)
                        viewModelScope.launch(Dispatchers.Main){
                            // The bet result is applied to the repository before the award is
                            // posted to the main thread.
                            stateCb(5, res.payload)
                        }
                    },
                    errorHandler = {err: String?->
                        viewModelScope.launch(Dispatchers.Main){
                            stateCb(4, null)
                        }
                    },
                )
                runTask(context, spec)
            }

        }
    }


    fun claimGamblingWithCode(
        context: Context,
        code: Int,
        stateCb: (Int) -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            if (missionRepo.getGamblingMission() == null){
                stateCb(4)
            }else{
                val spec = TaskBlock(
                    resultHandler = {
                        viewModelScope.launch(Dispatchers.Main){
                            // On success the caller's own code is passed back unchanged; every
                            // failure reports 4.
                            stateCb(code)
                        }
                    },
                    errorHandler = {err: String?->
                        viewModelScope.launch(Dispatchers.Main){
                            stateCb(4)
                        }
                    },
                )
                runTask(context, spec)
            }

        }
    }


    fun startGambling(
        context: Context,
        stateCb: (Int) -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            val spec = TaskBlock(
                resultHandler = {
                    if (missionRepo.checkGamblingIsValid()){
                        viewModelScope.launch(Dispatchers.Main){
                            stateCb(1)
                        }
                    }else{
                        viewModelScope.launch(Dispatchers.Main){
                            stateCb(2)
                        }
                    }
                },
                errorHandler = {err: String?->
                    viewModelScope.launch(Dispatchers.Main){
                        // An upload error reports 1, the same code as a valid gambling check, not
                        // 2.
                        stateCb(1)
                    }
                }
            )
            runTask(context, spec)
        }
    }


   suspend fun  runTask(
        context: Context,
        spec: TaskBlock,
    ){
        // Uploads with both mission and property full scope, then runs the given result or error
        // handler.
        UserLearnDataUploader(viewModelScope, context, cid, FullScopeFlags().apply {
            missionFullScope = true
            propertyFullScope = true
        }).upload(spec)
    }
}
